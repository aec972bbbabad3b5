// Stand-in for the game's TitleScreen, not its code: empty but for mods' buttons.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() { super(class_2561.method_43473()); }
}
