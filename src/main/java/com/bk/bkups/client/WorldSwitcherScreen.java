/*
 * Lists the world folders in the run directory's saves folder that contain level.dat,
 * newest-played first, narrowed by a search box, an optional folder predicate and the exclusion of
 * the world the integrated server currently has open. Each row reads its name and last-played time
 * from level.dat and its icon from icon.png, registering icon textures in per-screen caches that
 * cleanupTextures closes when the screen leaves for a world or its parent. Selecting a row enables
 * Play, Delete and Edit. Play, or a double click, either loads the world directly or, when a
 * save-and-quit action is given, stores the folder name in pendingWorldToLoad and runs that
 * action. A blur option is zeroed while the screen is shown and restored when it is removed.
 */
package com.bk.bkups.client;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1921;
import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_410;
import net.minecraft.class_4185;
import net.minecraft.class_4280;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_5218;
import net.minecraft.class_5244;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class WorldSwitcherScreen extends class_437 {

    // ── Static cross-class state ─────────────────────────────────────────────

    public static volatile String pendingWorldToLoad = null;

    // ── Instance fields ──────────────────────────────────────────────────────

    private final class_437                             parent;
    /**
     * When null, every folder with a level.dat is offered; otherwise folders for which it returns
     * false are left out.
     */
    private final @Nullable Predicate<File>             worldFilter;
    /**
     * Chooses how enterWorld leaves: when non-null, the target goes into pendingWorldToLoad and
     * this action runs; when null, the world is loaded directly.
     */
    private final @Nullable Runnable                    saveQuitAction;

    private WorldList         worldList;
    private class_4185              playBtn;
    private class_4185              deleteBtn;
    private class_4185              editBtn;
    private class_342 searchBox;

    /**
     * Both maps are keyed by a folder's absolute path. iconCache also holds DEFAULT_ICON for
     * folders without a usable icon, while textureCache holds only the textures this screen
     * created and later closes.
     */
    private final Map<String, class_2960> iconCache    = new HashMap<>();
    private final Map<String, class_1043>     textureCache = new HashMap<>();
    private static final class_2960 DEFAULT_ICON =
            class_2960.method_60656("textures/misc/unknown_server.png");

    public WorldSwitcherScreen(class_437 parent, @Nullable Predicate<File> worldFilter,
                                class_2561 title, @Nullable Runnable saveQuitAction) {
        super(title);
        this.parent         = parent;
        this.worldFilter    = worldFilter;
        this.saveQuitAction = saveQuitAction;
    }


    /**
     * -1 means no blur value was captured, so method_25432 leaves the option alone.
     */
    private int savedBlur = -1;

    @Override
    public boolean method_25421() { return true; }

    @Override
    public void method_49589() {
        super.method_49589();
        // The game calls this before init sets field_22787, so the client comes from method_1551.
        net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
        if (mc != null && mc.field_1690 != null) {
            // Stores the blur value and sets it to 0 while this screen is open; method_25432 puts
            // it back.
            this.savedBlur = mc.field_1690.method_57702().method_41753();
            // The value is saved only when the client and its options exist; otherwise savedBlur
            // stays -1 and method_25432 leaves the option alone.
            mc.field_1690.method_57702().method_41748(0);
            // Writes the options out with the zero in place; method_25432 writes them again after
            // restoring the value.
            mc.field_1690.method_1640();
        }
    }

    // ── Layout ───────────────────────────────────────────────────────────────

    @Override
    protected void method_25426() {
        int cx  = this.field_22789 / 2;

        // Search box
        searchBox = new class_342(
                this.field_22793, cx - 95, 30, 190, 20,
                class_2561.method_43471("text.bkups.gui.search"));
        // Every change to the search text rebuilds the list; the null check covers text changes
        // before any list exists.
        searchBox.method_1863(text -> { if (worldList != null) worldList.reload(text); });
        method_37063(searchBox);

        // World list, filled by reload()
        worldList = new WorldList(this.field_22787);
        // Registered as a child only, so it receives input but is painted by method_25394 inside a
        // clip rectangle.
        method_25429(worldList);


        // Buttons
        playBtn = method_37063(
                class_4185.method_46430(
                        class_2561.method_43471("text.bkups.world_switcher.play"),
                        btn -> { if (worldList.method_25334() != null) enterWorld(worldList.method_25334()); })
                        .method_46434(cx - 155, this.field_22790 - 32, 80, 20)
                        .method_46431());
        // Play, Delete and Edit start disabled; updateButtons enables them once a row is selected.
        playBtn.field_22763 = false;

        deleteBtn = method_37063(
                class_4185.method_46430(
                        class_2561.method_43471("text.bkups.gui.delete"),
                        btn -> { if (worldList.method_25334() != null) confirmDelete(worldList.method_25334()); })
                        .method_46434(cx - 70, this.field_22790 - 32, 60, 20)
                        .method_46431());
        deleteBtn.field_22763 = false;

        editBtn = method_37063(
                class_4185.method_46430(
                        class_2561.method_43471("text.bkups.world_switcher.edit"),
                        btn -> {
                            if (worldList.method_25334() != null) {
                                WorldEntry sel = worldList.method_25334();
                                this.field_22787.method_1507(new EditWorldScreen(this, sel.folder, sel.displayName));
                            }
                        })
                        .method_46434(cx - 5, this.field_22790 - 32, 60, 20)
                        .method_46431());
        editBtn.field_22763 = false;

        method_37063(
                class_4185.method_46430(class_2561.method_43471("text.bkups.gui.back"), btn -> method_25419())
                        .method_46434(cx + 60, this.field_22790 - 32, 100, 20)
                        .method_46431());

        // Fills the list from the search box's current text, which is empty on a first open.
        worldList.reload(searchBox.method_1882());
    }

    /**
     * Called after a row click and after a delete, so the three buttons follow whether any row is
     * selected.
     */
    void updateButtons() {
        boolean hasSelection = worldList != null && worldList.method_25334() != null;
        if (playBtn   != null) playBtn.field_22763   = hasSelection;
        if (deleteBtn != null) deleteBtn.field_22763 = hasSelection;
        if (editBtn   != null) editBtn.field_22763   = hasSelection;
    }

    /**
     * The folder name, not the displayed LevelName, identifies the world. Textures are closed
     * first because this path leaves the screen.
     */
    void enterWorld(WorldEntry entry) {
        String levelId = entry.folder.getName();
        cleanupTextures();
        if (saveQuitAction != null) {
            pendingWorldToLoad = levelId;
            saveQuitAction.run();
        } else {
            // The second argument is a callback that makes a new class_442 screen current.
            this.field_22787.method_41735().method_57784(levelId, () ->
                    this.field_22787.method_1507(new class_442()));
        }
    }

    private void confirmDelete(WorldEntry entry) {
        // The dialog replaces this screen; its callback deletes only on confirmation and in either
        // case makes this same instance current again.
        this.field_22787.method_1507(new class_410(
                confirmed -> {
                    if (confirmed) {
                        deleteDirectory(entry.folder);
                        // Reloads with the current search text so the deleted row disappears, then
                        // refreshes the buttons from the new selection state.
                        worldList.reload(searchBox != null ? searchBox.method_1882() : "");
                        updateButtons();
                    }
                    this.field_22787.method_1507(this);
                },
                class_2561.method_43471("text.bkups.world_switcher.confirm_delete"),
                class_2561.method_43469("text.bkups.world_switcher.confirm_delete_desc", entry.displayName),
                class_5244.field_24336,
                class_5244.field_24337));
    }

    /**
     * Removes children depth-first before the folder itself, since File.delete removes only empty
     * directories; when listFiles returns null, it goes straight to deleting dir.
     */
    private void deleteDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files != null)
            for (File f : files)
                if (f.isDirectory()) deleteDirectory(f);
                else f.delete();
        dir.delete();
    }

    @Override
    public void method_25419() {
        // Textures are released before the parent becomes current.
        cleanupTextures();
        this.field_22787.method_1507(parent);
    }

    /**
     * Called whenever another screen replaces this one, also on the way to Edit, a delete
     * confirmation or a world, so the option holds the user's value while this screen is not shown.
     */
    @Override
    public void method_25432() {
        // Restore the global blur intensity we cleared in method_49589()
        if (this.field_22787 != null && this.field_22787.field_1690 != null && savedBlur >= 0) {
            this.field_22787.field_1690.method_57702().method_41748(savedBlur);
            this.field_22787.field_1690.method_1640();
        }
    }

    /**
     * Closes each texture this screen registered, then clears both maps so a later loadIcon reads
     * from disk instead of reusing a closed texture.
     */
    private void cleanupTextures() {
        for (class_1043 tex : textureCache.values()) tex.close();
        textureCache.clear();
        iconCache.clear();
    }

    // ── Rendering ────────────────────────────────────────────────────────────

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        // no-op — background is drawn in method_25394()
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float pt) {
        // Background
        g.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF1A1A1A);
        com.mojang.blaze3d.systems.RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        // Render list clipped to the area between the separator lines
        int listTop    = 55; // below separator at y=54
        int listBottom = this.field_22790 - 40; // at the footer separator
        g.method_44379(0, listTop, this.field_22789, listBottom);
        // The list is drawn here by hand because it was added as a child, not as a drawable.
        worldList.method_25394(g, mouseX, mouseY, pt);
        g.method_44380();

        // Separators
        g.method_25294(0, listTop - 1, this.field_22789, listTop,        0xFF2D2D2D);
        g.method_25294(0, listBottom,  this.field_22789, listBottom + 1, 0xFF2D2D2D);

        // Title
        g.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);

        // super draws the added widgets (search box and buttons) after the list, so they sit on
        // top of it.
        super.method_25394(g, mouseX, mouseY, pt);
    }

    // ── World list ───────────────────────────────────────────────────────────

    @Environment(EnvType.CLIENT)
    class WorldList extends class_4280<WorldEntry> {

        /**
         * Width is the screen width, height is the screen height minus 105, top is y 55, and each
         * row is 36 pixels, enough for the 32-pixel icon drawn 2 pixels down.
         */
        WorldList(net.minecraft.class_310 mc) {
            super(mc, WorldSwitcherScreen.this.field_22789,
                    WorldSwitcherScreen.this.field_22790 - 105,
                    55, 36);
        }

        /**
         * Clears all rows first, so a missing or unreadable saves folder leaves an empty list.
         */
        void reload(String filter) {
            this.method_25339();

            File   savesDir = new File(this.field_22740.field_1697, "saves");
            File[] folders  = savesDir.listFiles(File::isDirectory);
            if (folders == null) return;

            java.nio.file.Path currentWorldPath = null;
            // The current world's root is looked up only while an integrated server is running;
            // any failure leaves currentWorldPath null, and then nothing is excluded.
            if (this.field_22740.method_1496()) {
                try {
                    currentWorldPath = Objects.requireNonNull(
                                    this.field_22740.method_1576())
                            .method_27050(class_5218.field_24188)
                            .toAbsolutePath().normalize();
                } catch (Exception e) { /* ignore */ }
            }

            List<WorldEntry> worlds = new ArrayList<>();
            for (File folder : folders) {
                if (!new File(folder, "level.dat").exists()) continue;
                // Both sides are made absolute and normalized before comparing, so differences in
                // . or .. segments don't stop the match.
                if (currentWorldPath != null &&
                        folder.toPath().toAbsolutePath().normalize().equals(currentWorldPath)) continue;
                if (WorldSwitcherScreen.this.worldFilter != null
                        && !WorldSwitcherScreen.this.worldFilter.test(folder)) continue;

                WorldEntry entry = new WorldEntry(folder);
                // Matching is a case-insensitive substring test on either name; e.g. "sur" keeps a
                // folder survival_1 whose LevelName is My World.
                String     lc    = filter.toLowerCase();
                if (lc.isEmpty()
                        || entry.displayName.toLowerCase().contains(lc)
                        || entry.folder.getName().toLowerCase().contains(lc)) {
                    worlds.add(entry);
                }
            }

            // Sorts by lastPlayed, largest first; worlds whose level.dat gave no time keep 0 and
            // sort last.
            worlds.sort((a, b) -> Long.compare(b.lastPlayed, a.lastPlayed));
            for (WorldEntry world : worlds) this.method_25321(world);
            // Scroll goes back to the top after every reload.
            this.method_44382(0.0);
        }

        /**
         * Example: on a 400-wide list the bar sits at x 360, 10 pixels right of the 300-wide rows,
         * which end 150 right of centre.
         */
        protected int getScrollbarPosition() { return this.field_22758 / 2 + 160; }
        @Override public int method_25322()         { return 300; }

        @Override
        public @Nullable class_364 method_25399() {
            return super.method_25336();
        }
    }

    // ── Row entry ──────────────────────────────────────────────────────

    @Environment(EnvType.CLIENT)
    class WorldEntry extends class_4280.class_4281<WorldEntry> {

        final File   folder;
        /**
         * Starts as the folder name and is replaced only by a non-empty LevelName from level.dat.
         */
        String       displayName;
        /**
         * Read from Data.LastPlayed and used as milliseconds for the date; 0 when absent or
         * unreadable.
         */
        long         lastPlayed;
        private class_2960 icon;
        /**
         * Per row, so clicks on two different rows never combine into a double click.
         */
        private long lastClickTime;

        WorldEntry(File folder) {
            this.folder      = folder;
            this.displayName = folder.getName();
            // Runs for every entry built, which means on every reload and search keystroke;
            // level.dat is read each time, while the icon cache avoids reading icon.png again.
            loadLevelData();
            loadIcon();
        }

        private void loadLevelData() {
            File levelDat = new File(folder, "level.dat");
            if (!levelDat.exists()) return;
            // Any read failure keeps the folder name and lastPlayed 0.
            try (java.io.FileInputStream fis = new java.io.FileInputStream(levelDat)) {
                class_2487 root = class_2507.method_10629(fis,
                        class_2505.method_53898());
                class_2487 data = root.method_68568("Data");
                String name = data.method_68564("LevelName", "");
                if (!name.isEmpty()) displayName = name;
                lastPlayed = data.method_68080("LastPlayed", 0L);
            } catch (Exception e) { /* use folder name */ }
        }

        private void loadIcon() {
            // On a cache hit the file is not touched, so a changed icon.png is only seen after
            // cleanupTextures clears the cache.
            String cacheKey = folder.getAbsolutePath();
            if (WorldSwitcherScreen.this.iconCache.containsKey(cacheKey)) {
                icon = WorldSwitcherScreen.this.iconCache.get(cacheKey);
                return;
            }

            File iconFile = new File(folder, "icon.png");
            if (iconFile.exists()) {
                try (java.io.InputStream stream = new java.io.FileInputStream(iconFile)) {
                    class_1011 raw = class_1011.method_4309(stream);
                    class_1011 img;
                    // A 32×32 image is used as it is; any other size is drawn into a new 32×32
                    // image with method_4300, and the original is closed.
                    if (raw.method_4307() == 32 && raw.method_4323() == 32) {
                        img = raw;
                    } else {
                        img = new class_1011(class_1011.class_1012.field_4997, 32, 32, false);
                        raw.method_4300(0, 0, raw.method_4307(), raw.method_4323(), img);
                        raw.close();
                    }
                    class_1043 tex = new class_1043(() -> "bkups_world_icon", img);
                    // The identifier path comes from the absolute path's hash, e.g.
                    // worldswitch/12345.
                    class_2960 location = class_2960.method_60656(
                            "worldswitch/" + Math.abs(cacheKey.hashCode()));
                    net.minecraft.class_310.method_1551()
                            .method_1531().method_4616(location, tex);
                    icon = location;
                    WorldSwitcherScreen.this.iconCache.put(cacheKey, location);
                    WorldSwitcherScreen.this.textureCache.put(cacheKey, tex);
                    return;
                } catch (Exception e) { /* fall through */ }
            }

            // A missing or failing icon also caches DEFAULT_ICON, so the file isn't retried until
            // the cache is cleared.
            icon = DEFAULT_ICON;
            WorldSwitcherScreen.this.iconCache.put(cacheKey, DEFAULT_ICON);
        }

        @Override
        public void method_25343(class_332 g, int i, int y, int x, int rw, int rh,
                               int mx, int my, boolean hov, float pt) {
            class_2960 tex = (icon != null) ? icon : DEFAULT_ICON;
            com.mojang.blaze3d.systems.RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            // Draws the full 32×32 texture at 32×32, 2 pixels below the row top, with the text
            // lines starting 36 pixels to the right.
            g.method_25290(class_1921::method_62277, tex, x, y + 2, 0f, 0f, 32, 32, 32, 32);
            g.method_25303(
                    net.minecraft.class_310.method_1551().field_1772,
                    displayName, x + 36, y + 4, 0xFFFFFF);
            // Show folder name as secondary line
            g.method_27535(
                    net.minecraft.class_310.method_1551().field_1772,
                    class_2561.method_43470(folder.getName())
                            .method_27694(s -> s.method_36139(0x888888)),
                    x + 36, y + 14, 0xFFFFFF);
            // The date line appears only when a LastPlayed time was read, shown as day/month/year
            // and 24-hour time.
            if (lastPlayed > 0) {
                String date = new SimpleDateFormat("dd/MM/yy HH:mm").format(new java.util.Date(lastPlayed));
                g.method_25303(net.minecraft.class_310.method_1551().field_1772, date, x + 36, y + 24, 0x666666);
            }
        }

        @Override public boolean method_25402(double mx, double my, int btn) {
            // Any click selects this row and refreshes the buttons; a click within 250 ms of this
            // row's previous one enters the world. Example: clicks at 1000 and 1200 ms differ by
            // 200, so the second one opens it.
            WorldSwitcherScreen.this.worldList.method_25313(this);
            WorldSwitcherScreen.this.updateButtons();
            if (System.currentTimeMillis() - lastClickTime < 250)
                WorldSwitcherScreen.this.enterWorld(this);
            lastClickTime = System.currentTimeMillis();
            return true;
        }

        @Override public class_2561 method_37006() {
            // Returns the display name as literal text.
            return class_2561.method_43470(displayName);
        }
    }
}
