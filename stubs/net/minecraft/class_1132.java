// Stand-in for the game's IntegratedServer, not its code: the folder of the world it runs.
package net.minecraft;

import java.nio.file.Path;

public class class_1132 {
    private final Path worldDir;

    class_1132(Path worldDir) { this.worldDir = worldDir; }

    public Path method_27050(class_5218 savePath) { return worldDir.resolve(savePath.relativePath()); }
}
