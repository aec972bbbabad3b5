package com.bk.bkups;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/**
 * The stand-in game on a test's folder, with the mod loaded by its start, driven by its commands.
 */
final class Game {

    /** The loader loads the mods once a process. */
    private static boolean modsLoaded;

    final Path      dir;
    final class_310 client;

    Game(Path dir) throws Exception {
        this.dir    = dir;
        this.client = new class_310(dir.toFile());
        if (!modsLoaded) Main.loadMods();
        modsLoaded = true;
        client.method_1507(null);
    }

    /**
     * Runs the commands, then returns the screen as the start prints it.
     */
    String send(String... commands) throws InterruptedException {
        for (String command : commands) Main.run(client, command);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Main.print(client, new PrintStream(out, true));
        return out.toString();
    }

    /**
     * Clicks where the screen draws label.
     */
    String click(String label) throws InterruptedException {
        Matcher at = Pattern.compile("(?m)^(\\d+),(\\d+) " + Pattern.quote(label) + "$").matcher(send());
        assertTrue(at.find(), label + " is not on the screen");
        return send("click " + at.group(1) + " " + at.group(2));
    }

    Path world(String folder, String name, long lastPlayed) throws IOException {
        Path world = Files.createDirectories(dir.resolve("saves").resolve(folder));
        CompoundBinaryTag data = CompoundBinaryTag.builder()
                .putString("LevelName", name).putLong("LastPlayed", lastPlayed).putInt("GameType", 1).build();
        BinaryTagIO.writer().write(CompoundBinaryTag.builder().put("Data", data).build(),
                world.resolve("level.dat"), BinaryTagIO.Compression.GZIP);
        return world;
    }
}
