// Stand-in for the game's RenderLayer, not its code: the drawing stand-in has no layers.
package net.minecraft;

public final class class_1921 {
    public static class_1921 method_62277(class_2960 texture) { return new class_1921(); }
}
