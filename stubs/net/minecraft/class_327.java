// Stand-in for the game's TextRenderer, not its code: text is printed, so it holds no font.
package net.minecraft;

public final class class_327 {}
