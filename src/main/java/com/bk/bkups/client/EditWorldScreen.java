/*
 * Shows a fixed 260×180 centred panel for one world folder, where the user can rename the world,
 * open its folder, start a manual zip backup or return to the screen it was opened from. Renaming
 * reads level.dat, changes LevelName under the Data compound and writes the whole tree back to the
 * same file. The backup runs on a daemon thread and posts its status updates back through the
 * client's execute. saveName and makeBackup share currentName and both report through setStatus,
 * whose message method_25393 clears after a countdown.
 */
package com.bk.bkups.client;

import com.bk.bkups.BkupsMod;
import com.bk.bkups.ZipUtils;

import java.io.File;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class EditWorldScreen extends class_437 {

    /**
     * The screen made current again by method_25419.
     */
    private final class_437 parent;
    private final File        worldFolder;
    /**
     * Starts as the name passed in and is replaced only after a successful rename, so a backup
     * taken after a rename uses the new name in its file name.
     */
    private String            currentName;

    private class_342 renameBox;
    private class_4185           saveBtn;

    // State
    private boolean backupInProgress = false;
    /**
     * Drawn below the panel while non-null; setStatus sets it along with an 80-step countdown, and
     * method_25393 nulls it once statusTimer reaches 0.
     */
    private String  statusMessage    = null;
    private int     statusTimer      = 0;

    /**
     * Both method_25426 and method_25394 compute the same centred origin from these, so the
     * widgets and the drawn panel only line up if both use the same values.
     */
    private static final int PANEL_W = 260;
    private static final int PANEL_H = 180;

    public EditWorldScreen(class_437 parent, File worldFolder, String worldName) {
        super(class_2561.method_43471("text.bkups.world_switcher.edit_title"));
        this.parent      = parent;
        this.worldFolder = worldFolder;
        this.currentName = worldName;
    }

    // ── Layout ───────────────────────────────────────────────────────────────

    @Override
    protected void method_25426() {
        // Example: a 400×300 screen gives panelX = 200 − 130 = 70 and panelY = (300 − 180) / 2 =
        // 60, so widgets sit in a 240-wide column starting at x 80, y 90.
        int cx     = this.field_22789 / 2;
        int panelX = cx - PANEL_W / 2;
        int panelY = (this.field_22790 - PANEL_H) / 2;
        int col    = panelX + 10;
        int colW   = PANEL_W - 20;
        int y      = panelY + 30;

        // ── Rename field ──────────────────────────────────────────────
        this.renameBox = new class_342(this.field_22793, col, y, colW, 20, class_2561.method_43473());
        // Caps the text at 64 characters before the current name is filled in.
        this.renameBox.method_1880(64);
        this.renameBox.method_1852(currentName);
        method_37063(this.renameBox);
        y += 28;

        this.saveBtn = method_37063(
                class_4185.method_46430(
                        class_2561.method_43471("text.bkups.world_switcher.save_name"),
                        btn -> saveName())
                        .method_46434(col, y, colW, 20)
                        .method_46431());
        y += 26;

        // ── Action buttons ────────────────────────────────────────────
        method_37063(
                class_4185.method_46430(
                        class_2561.method_43471("text.bkups.world_switcher.open_folder"),
                        btn -> class_156.method_668().method_673(worldFolder.toURI()))
                        .method_46434(col, y, colW / 2 - 2, 20)
                        .method_46431());

        // Each half-width button is colW / 2 − 2 wide with a 4-pixel gap between them; the flag
        // check stops a second click from starting another backup thread while one is running.
        method_37063(
                class_4185.method_46430(
                        class_2561.method_43471("text.bkups.world_switcher.make_backup"),
                        btn -> {
                            if (!backupInProgress) makeBackup();
                        })
                        .method_46434(col + colW / 2 + 2, y, colW / 2 - 2, 20)
                        .method_46431());
        y += 26;

        // ── Back ──────────────────────────────────────────────────────
        method_37063(
                class_4185.method_46430(
                        class_2561.method_43471("text.bkups.gui.back"),
                        btn -> method_25419())
                        .method_46434(col, y, colW, 20)
                        .method_46431());
    }

    // ── Actions ──────────────────────────────────────────────────────────────

    private void saveName() {
        // Whitespace-only input counts as empty; it returns silently, as does a folder without
        // level.dat, so nothing is written and no status is shown.
        String newName = this.renameBox.method_1882().trim();
        if (newName.isEmpty()) return;
        File levelDat = new File(worldFolder, "level.dat");
        if (!levelDat.exists()) return;
        try (java.io.FileInputStream fis = new java.io.FileInputStream(levelDat)) {
            // Only Data.LevelName is changed before the whole root is written back, so the rest of
            // level.dat is kept and the folder name on disk stays the same.
            class_2487 root = class_2507.method_10629(fis, class_2505.method_53898());
            class_2487 data = root.method_68568("Data");
            data.method_10582("LevelName", newName);
            // The write happens inside the try, so a failure while reading or writing lands in the
            // catch and is shown as an error status.
            class_2507.method_30614(root, levelDat.toPath());
            this.currentName = newName;
            setStatus(class_2561.method_43471("text.bkups.world_switcher.saved").getString());
        } catch (Exception e) {
            BkupsMod.LOGGER.warn("[Bkups] Could not rename world: " + e.getMessage());
            setStatus("Error: " + e.getMessage());
        }
    }

    private void makeBackup() {
        // Set before the thread starts and cleared in the thread's finally, so the button guard
        // holds for the whole zip, failures included.
        backupInProgress = true;
        setStatus(class_2561.method_43471("text.bkups.world_switcher.backup_progress").getString());

        Thread t = new Thread(() -> {
            try {
                // The configured backup path is resolved against the client's run directory, with
                // "bkups" used when no config is loaded.
                File   rootDir = this.field_22787.field_1697;
                String configPath = BkupsMod.config != null ? BkupsMod.config.backupPath : "bkups";
                File   bkupsDir = BkupsMod.resolvePath(rootDir, configPath);
                File   manualDir = new File(bkupsDir, "Manual");
                if (!manualDir.exists()) manualDir.mkdirs();

                // Each of \ / : * ? " < > | becomes an underscore; for example, a world named
                // A/B:1 gives A_B_1.
                String safeName = currentName.replaceAll("[\\\\/:*?\"<>|]", "_");
                // The pattern uses hyphens and an underscore instead of colons and spaces, so
                // backups differ by the second they were taken; two in the same second get the
                // same name.
                String time     = new java.text.SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new java.util.Date());
                File dest = new File(manualDir, safeName + "_Manual_" + time + ".zip");

                // This worker thread blocks here until ZipUtils has written the archive.
                ZipUtils.zipFolder(worldFolder.toPath(), dest.toPath(), 1, null);
                // Status changes are posted through execute so that setStatus runs on the client
                // thread, not on this worker.
                this.field_22787.execute(() -> setStatus(
                        class_2561.method_43471("text.bkups.world_switcher.backup_done").getString()));
            } catch (Exception e) {
                BkupsMod.LOGGER.error("[Bkups] Backup from edit screen failed", e);
                this.field_22787.execute(() -> setStatus("Backup error: " + e.getMessage()));
            } finally {
                backupInProgress = false;
            }
        }, "bkups-edit-backup");
        // As a daemon thread, it does not keep the JVM alive when the game exits.
        t.setDaemon(true);
        t.start();
    }

    private void setStatus(String msg) {
        this.statusMessage = msg;
        this.statusTimer   = 80;
    }

    @Override
    public void method_25393() {
        if (statusTimer > 0) statusTimer--;
        else statusMessage = null;
    }

    // ── Rendering ────────────────────────────────────────────────────────────

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float pt) {
        // Draws the background first, then the panel, title, label and status, and the widgets
        // last through super, so the buttons appear above the panel.
        this.method_25420(g, mouseX, mouseY, pt);

        int cx     = this.field_22789 / 2;
        int panelX = cx - PANEL_W / 2;
        int panelY = (this.field_22790 - PANEL_H) / 2;

        // Panel
        g.method_25294(panelX, panelY, panelX + PANEL_W, panelY + PANEL_H, 0xD2101010);
        // A translucent dark fill followed by a 1-pixel grey outline around the same rectangle;
        // the status line goes 6 pixels below the panel.
        g.method_49601(panelX, panelY, PANEL_W, PANEL_H, 0xFF666666);

        // Title
        g.method_27534(this.field_22793, this.field_22785, cx, panelY + 10, 0xFFFFFF);

        // Rename label (above box)
        g.method_27535(this.field_22793,
                class_2561.method_43471("text.bkups.world_switcher.rename_label")
                        .method_27694(s -> s.method_36139(0xAAAAAA)),
                panelX + 10, panelY + 22, 0xFFFFFF);

        // Status
        if (statusMessage != null)
            g.method_25300(this.field_22793, statusMessage, cx, panelY + PANEL_H + 6, 0xFFFF55);

        super.method_25394(g, mouseX, mouseY, pt);
    }

    // ── Back ─────────────────────────────────────────────────────────────────

    @Override
    public void method_25419() {
        // Makes the screen given at construction current again.
        this.field_22787.method_1507(parent);
    }
}
