package com.bk.bkups.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_424;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.jetbrains.annotations.Nullable;

/**
 * Puts the world switcher's button on the title screen and on the pause menu of a singleplayer
 * world, and opens the world that the switcher left in pendingWorldToLoad.
 */
@Environment(EnvType.CLIENT)
public class BkupsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof class_442) {
                String levelId = WorldSwitcherScreen.pendingWorldToLoad;
                if (levelId != null) {
                    // The world that was open is saved and left by now, so the chosen one opens.
                    WorldSwitcherScreen.pendingWorldToLoad = null;
                    client.method_41735().method_57784(levelId, () -> client.method_1507(new class_442()));
                } else {
                    addSwitcherButton(client, screen, null);
                }
            } else if (screen instanceof class_433 && client.method_1496()) {
                // Leaves the world as the pause menu's Save and Quit does; the title screen then
                // opens pendingWorldToLoad.
                addSwitcherButton(client, screen, () -> {
                    client.field_1687.method_8525();
                    client.method_56134(new class_424(class_2561.method_43471("menu.savingLevel")));
                    client.method_1507(new class_442());
                });
            }
        });
    }

    private static void addSwitcherButton(class_310 client, class_437 screen, @Nullable Runnable saveQuitAction) {
        class_2561 title = class_2561.method_43471("text.bkups.world_switcher.title");
        Screens.getButtons(screen).add(
                class_4185.method_46430(title,
                        btn -> client.method_1507(new WorldSwitcherScreen(screen, null, title, saveQuitAction)))
                        .method_46434(5, 5, 100, 20)
                        .method_46431());
    }
}
