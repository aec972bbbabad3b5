// Stand-in for the game's Screen, not its code: init clears the widgets, builds them again and
// fires Fabric's AFTER_INIT; Escape closes; close returns to the game, or to the title screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public abstract class class_437 implements class_4069, class_4068 {
    public class_310                 field_22787;
    public int                       field_22789;
    public int                       field_22790;
    public class_327                 field_22793;
    protected final class_2561       field_22785;
    /** The stand-in's own: what takes input, and what render draws; Fabric's Screens adds to both. */
    public final List<class_364>     children  = new ArrayList<>();
    public final List<class_4068>    drawables = new ArrayList<>();
    private class_364                focused;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        drawables.clear();
        focused = null;
        method_25426();
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    protected void method_25426() {}
    public void method_49589() {}
    public void method_25432() {}
    public void method_25393() {}
    public boolean method_25421() { return true; }
    public void method_25419() { field_22787.method_1507(null); }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        drawables.add(child);
        return method_25429(child);
    }

    protected <T extends class_364> T method_25429(T child) {
        children.add(child);
        return child;
    }

    @Override public List<class_364> method_25396() { return children; }
    @Override public class_364 method_25399() { return focused; }
    @Override public void method_25395(class_364 focused) { this.focused = focused; }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape closes the screen without asking method_25421, unlike the game, which closes only
        // when that returns true.
        if (keyCode != 256) return class_4069.super.method_25404(keyCode, scanCode, modifiers);
        method_25419();
        return true;
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Only the widgets are drawn and method_25420 is never called, unlike the game, whose
        // render draws the background first.
        for (class_4068 drawable : drawables) drawable.method_25394(context, mouseX, mouseY, delta);
    }
}
