// Stand-in for Fabric API's Screens, not Fabric's code: a live list of a screen's widgets (all that
// the stand-in's screens draw), whose add puts a button on the screen.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.AbstractList;
import java.util.List;

import net.minecraft.class_339;
import net.minecraft.class_437;

public final class Screens {
    public static List<class_339> getButtons(class_437 screen) {
        return new AbstractList<>() {
            @Override
            public class_339 get(int index) { return (class_339) screen.drawables.get(index); }

            @Override
            public int size() { return screen.drawables.size(); }

            @Override
            public void add(int index, class_339 button) {
                screen.children.add(button);
                screen.drawables.add(index, button);
            }
        };
    }
}
