// Stand-in for the game's GameMenuScreen (pause menu), not its code: empty but for mods' buttons.
package net.minecraft;

public class class_433 extends class_437 {
    public class_433(boolean showMenu) { super(class_2561.method_43473()); }
}
