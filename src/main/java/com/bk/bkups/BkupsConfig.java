package com.bk.bkups;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;

/**
 * Settings from config/bkups.json; a missing file leaves the defaults.
 */
public class BkupsConfig {

    /**
     * Where backups go: relative to the game folder, or absolute.
     */
    public String backupPath = "bkups";

    static BkupsConfig load(Path file) {
        if (!Files.exists(file)) return new BkupsConfig();
        try (Reader reader = Files.newBufferedReader(file)) {
            return new Gson().fromJson(reader, BkupsConfig.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
