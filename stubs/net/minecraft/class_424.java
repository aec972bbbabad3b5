// Stand-in for the game's MessageScreen, not its code.
package net.minecraft;

public class class_424 extends class_437 {
    public class_424(class_2561 message) { super(message); }
}
