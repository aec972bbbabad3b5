package com.bk.bkups;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EditWorldScreenTest {

    /**
     * A fresh game folder for each test; Game makes it the client's run folder, so the saves,
     * config and default bkups folders all land under it.
     */
    @TempDir Path dir;

    @Test
    void saveRenamesBlankIsIgnoredAndOpenFolderOpensIt() throws Exception {
        Game game  = new Game(dir);
        Path world = openEdit(game, "Alpha");
        // The click at 310,185 focuses the name field, and five Backspaces (key 259) clear the
        // five letters of Alpha before New is typed.
        game.send("click 310 185", "key 259", "key 259", "key 259", "key 259", "key 259", "type New");
        game.click("Save Name");
        CompoundBinaryTag data = BinaryTagIO.unlimitedReader()
                .read(world.resolve("level.dat"), BinaryTagIO.Compression.GZIP).getCompound("Data");
        // Only LevelName changes: LastPlayed and GameType keep the 1000 and 1 that Game.world
        // wrote.
        assertEquals("New", data.getString("LevelName"));
        assertEquals(1000, data.getLong("LastPlayed"));
        assertEquals(1, data.getInt("GameType"));

        // These bytes let the blank-name save below be checked as writing nothing at all.
        byte[] saved = Files.readAllBytes(world.resolve("level.dat"));
        // Three Backspaces clear New and only spaces are typed, so the name is blank.
        game.send("tick 81", "click 310 185", "key 259", "key 259", "key 259", "type   ");
        assertFalse(game.click("Save Name").contains("Name saved"));
        assertArrayEquals(saved, Files.readAllBytes(world.resolve("level.dat")));

        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            game.click("Open Folder");
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString().contains("open " + world.toFile().toURI()), out.toString());
    }

    @Test
    void backupZipsTheWorldUnderManual() throws Exception {
        Game game  = new Game(dir);
        // Each of \ / : * ? " < > | in the name must become _ in the zip's name, as backUp's
        // pattern expects.
        Path world = openEdit(game, "a\\b/c:d*e?f\"g<h>i|j");
        Files.createDirectories(world.resolve("region"));
        Files.writeString(world.resolve("region/r.0.0.mca"), "chunks");
        // With no config file, the default backupPath bkups is taken under the game folder, and
        // the nested region file's entry uses / separators.
        List<String> entries = backUp(game, dir.resolve("bkups/Manual"));
        assertEquals(List.of("level.dat", "region/r.0.0.mca"), entries);
    }

    @Test
    void absoluteBackupPathFromConfig(@TempDir Path elsewhere) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // Written before Game and openEdit, so onInitialize reads it; being absolute, the path is
        // used as it is.
        Files.writeString(dir.resolve("config/bkups.json"), "{\"backupPath\": \"" + elsewhere.toAbsolutePath() + "\"}");
        Game game = new Game(dir);
        openEdit(game, "Alpha");
        assertEquals(List.of("level.dat"), backUp(game, elsewhere.resolve("Manual")));
    }

    private static Path openEdit(Game game, String name) throws Exception {
        Path world = game.world("w1", name, 1000);
        new BkupsMod().onInitialize();
        game.click("Switch World");
        game.click(name);
        game.click("Edit");
        return world;
    }

    /**
     * Makes a backup and returns the sorted entries of the one zip it leaves in manualDir.
     */
    private static List<String> backUp(Game game, Path manualDir) throws Exception {
        String screen = game.click("Make Backup");
        // The backup can finish on a later tick, so ticks are sent one at a time, up to 100, until
        // the screen reports it; if no zip was made, the lookup below throws.
        for (int i = 0; i < 100 && !screen.contains("Backup complete"); i++) screen = game.send("tick 1");
        Path zip = Files.list(manualDir).findFirst().orElseThrow();
        String name = zip.getFileName().toString();
        // World name with unsafe characters replaced, then _Manual_, then a four-digit year and
        // two digits each for month, day, hour, minute and second.
        assertTrue(name.matches("(Alpha|a_b_c_d_e_f_g_h_i_j)_Manual_\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.zip"), name);
        try (ZipFile file = new ZipFile(zip.toFile())) {
            // Sorted so the check doesn't depend on the order in which Files.walk found the files.
            return file.stream().map(ZipEntry::getName).sorted().toList();
        }
    }
}
