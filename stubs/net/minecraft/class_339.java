// Stand-in for the game's ClickableWidget, not its code: takes clicks inside it while active.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068 {
    public boolean              field_22763 = true;
    protected int               field_22758;
    protected int               field_22759;
    int                         x;
    int                         y;
    final class_2561            message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x           = x;
        this.y           = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message     = message;
    }

    /**
     * The button argument is ignored, so any mouse button clicks; the game's ClickableWidget takes
     * only the left one, and only while visible.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22763 || mouseX < x || mouseY < y || mouseX >= x + field_22758 || mouseY >= y + field_22759)
            return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {}
}
