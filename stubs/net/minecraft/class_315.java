// Stand-in for the game's GameOptions, not its code: the menu blur option, kept in memory.
package net.minecraft;

public class class_315 {
    private final class_7172<Integer> menuBackgroundBlurriness = new class_7172<>(5);

    public class_7172<Integer> method_57702() { return menuBackgroundBlurriness; }

    /**
     * The stand-in keeps no options.txt, so there is nothing to write.
     */
    public void method_1640() {}
}
