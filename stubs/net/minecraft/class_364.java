// Stand-in for the game's Element, not its code: input that nothing handles returns false.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; }
    default boolean method_25400(char chr, int modifiers) { return false; }
    default boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; }
}
