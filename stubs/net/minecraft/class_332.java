// Stand-in for the game's DrawContext, not its code: the renderer's stand-in prints each text draw
// as "x,y text" and each texture draw as "x,y [id]"; fills, borders and scissors draw nothing.
package net.minecraft;

import java.io.PrintStream;
import java.util.function.Function;

public class class_332 {
    private final PrintStream out;

    public class_332(PrintStream out) { this.out = out; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {}
    public void method_44379(int x1, int y1, int x2, int y2) {}
    public void method_44380() {}
    public void method_49601(int x, int y, int width, int height, int color) {}

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25303(textRenderer, text.getString(), centerX, y, color);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX, y, color);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return method_25303(textRenderer, text.getString(), x, y, color);
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        out.println(x + "," + y + " " + text);
        return x;
    }

    public void method_25290(Function<class_2960, class_1921> renderLayers, class_2960 texture, int x, int y,
                             float u, float v, int width, int height, int textureWidth, int textureHeight) {
        out.println(x + "," + y + " [" + texture + "]");
    }
}
