// Stand-in for the game's Style, not its code: a color, which the printing stand-in does not show.
package net.minecraft;

public record class_2583(int color) {
    public class_2583 method_36139(int color) { return new class_2583(color); }
}
