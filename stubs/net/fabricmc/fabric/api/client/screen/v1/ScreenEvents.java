// Stand-in for Fabric API's ScreenEvents, not Fabric's code; Screen's init fires AFTER_INIT.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * Holds AFTER_INIT only; Fabric API's ScreenEvents also has BEFORE_INIT and per-screen events.
 */
public final class ScreenEvents {
    public static final Event<AfterInit> AFTER_INIT = new Event<>() {
        private final List<AfterInit> listeners = new ArrayList<>();

        {
            invoker = (client, screen, scaledWidth, scaledHeight) -> {
                for (AfterInit listener : listeners) listener.afterInit(client, screen, scaledWidth, scaledHeight);
            };
        }

        @Override
        public void register(AfterInit listener) { listeners.add(listener); }
    };

    @FunctionalInterface
    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }
}
