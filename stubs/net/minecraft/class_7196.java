// Stand-in for the game's IntegratedServerLoader, not its code: opens saves/<name> when its
// level.dat is there, with no screen shown, else runs onCancel.
package net.minecraft;

import java.io.File;

public class class_7196 {
    private final class_310 client;

    class_7196(class_310 client) { this.client = client; }

    public void method_57784(String levelName, Runnable onCancel) {
        File worldDir = new File(new File(client.field_1697, "saves"), levelName);
        if (!new File(worldDir, "level.dat").isFile()) {
            onCancel.run();
            return;
        }
        client.server     = new class_1132(worldDir.toPath());
        client.field_1687 = new class_638();
        client.method_1507(null);
    }
}
