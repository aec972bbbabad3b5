// Stand-in for the game's ScreenTexts, not its code; literal: the game's language file is absent.
package net.minecraft;

public final class class_5244 {
    public static final class_2561 field_24336 = class_2561.method_43470("Yes");
    public static final class_2561 field_24337 = class_2561.method_43470("No");
}
