// Stand-in for the game's TextFieldWidget, not its code: typed characters are appended up to the
// maximum length, Backspace removes the last one, and each change is told to the listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String              text      = "";
    private int                 maxLength = 32;
    private Consumer<String>    changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1863(Consumer<String> changedListener) { this.changedListener = changedListener; }
    public String method_1882() { return text; }
    public void method_1880(int maxLength) { this.maxLength = maxLength; }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (changedListener != null) changedListener.accept(this.text);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (text.length() < maxLength) method_1852(text + chr);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 259 || text.isEmpty()) return false;
        method_1852(text.substring(0, text.length() - 1));
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25303(class_310.method_1551().field_1772, text, x, y, 0xE0E0E0);
    }
}
