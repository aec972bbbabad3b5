// Stand-in for the game's client (MinecraftClient), not its code: one game folder, the current
// screen, the open world, and the tasks that other threads hand to the client thread.
package net.minecraft;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    private static class_310 instance;

    public final class_315            field_1690 = new class_315();
    public final File                 field_1697;
    public final class_327            field_1772 = new class_327();
    public class_437                  field_1755;
    public class_638                  field_1687;
    class_1132                        server;
    private final class_1060          textureManager = new class_1060();
    private final Queue<Runnable>     tasks          = new ConcurrentLinkedQueue<>();

    public class_310(File runDirectory) {
        this.field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    /**
     * As the game: the old screen is removed; null means the title screen unless a world is open.
     */
    public void method_1507(class_437 screen) {
        if (field_1755 != null && screen != field_1755) field_1755.method_25432();
        if (screen == null && field_1687 == null) screen = new class_442();
        field_1755 = screen;
        if (screen != null) {
            screen.method_49589();
            screen.method_25423(this, 854, 480);
        }
    }

    public class_7196 method_41735() { return new class_7196(this); }
    public class_1132 method_1576() { return server; }
    public class_1060 method_1531() { return textureManager; }
    public boolean method_1496() { return server != null; }

    /**
     * Stops the integrated server and leaves the world, then shows screen.
     */
    public void method_56134(class_437 screen) {
        server      = null;
        field_1687  = null;
        method_1507(screen);
    }

    public void execute(Runnable task) { tasks.add(task); }

    /**
     * The stand-in's own: one tick runs the queued tasks, then the screen's tick.
     */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (field_1755 != null) field_1755.method_25393();
    }
}
