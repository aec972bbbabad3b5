// Stand-in for Fabric's FabricLoader, not Fabric's code: the config folder of the running game.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.minecraft.class_310;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> class_310.method_1551().field_1697.toPath().resolve("config");
    }

    Path getConfigDir();
}
