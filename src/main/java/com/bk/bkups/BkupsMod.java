package com.bk.bkups;

import java.io.File;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The main entrypoint: loads the settings that the screens read.
 */
public class BkupsMod implements ModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("bkups");

    /**
     * Null until onInitialize has loaded it.
     */
    public static BkupsConfig config;

    @Override
    public void onInitialize() {
        config = BkupsConfig.load(FabricLoader.getInstance().getConfigDir().resolve("bkups.json"));
    }

    /**
     * An absolute path is used as it is; any other is taken under root.
     */
    public static File resolvePath(File root, String path) {
        File file = new File(path);
        return file.isAbsolute() ? file : new File(root, path);
    }
}
