// Stand-in for the game's EntryListWidget, not its code: rows from the list's top, itemHeight
// apart, getRowWidth() wide and centred; a click on a row goes to that row.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_350<E extends class_350.class_351<E>> extends class_339 implements class_4069 {
    protected final class_310   field_22740;
    private final int           itemHeight;
    private final List<E>       entries = new ArrayList<>();
    private E                   selected;
    private E                   focused;
    private double              scrollY;

    public class_350(class_310 client, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_2561.method_43473());
        this.field_22740 = client;
        this.itemHeight  = itemHeight;
    }

    protected void method_25339() {
        entries.clear();
        selected = null;
        focused  = null;
    }

    protected int method_25321(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public int method_25322() { return 220; }
    public E method_25334() { return selected; }
    public void method_25313(E entry) { selected = entry; }
    public E method_25336() { return focused; }
    /**
     * Stores the offset as given, with no clamping, unlike the game, which keeps the scroll
     * between zero and its maximum.
     */
    public void method_44382(double scrollY) { this.scrollY = scrollY; }

    @Override public List<E> method_25396() { return entries; }
    @Override public class_364 method_25399() { return method_25336(); }

    @Override
    @SuppressWarnings("unchecked")
    public void method_25395(class_364 focused) { this.focused = (E) focused; }

    private int rowLeft() { return x + field_22758 / 2 - method_25322() / 2; }
    private int rowTop(int index) { return y + index * itemHeight - (int) scrollY; }

    private E entryAt(double mouseX, double mouseY) {
        int index = (int) Math.floor((mouseY - y + scrollY) / itemHeight);
        boolean inside = mouseY >= y && mouseY < y + field_22759
                && mouseX >= rowLeft() && mouseX < rowLeft() + method_25322();
        return inside && index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        E entry = entryAt(mouseX, mouseY);
        if (entry == null || !entry.method_25402(mouseX, mouseY, button)) return false;
        method_25395(entry);
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        E hovered = entryAt(mouseX, mouseY);
        // Every row is drawn, even rows scrolled outside the list, with no background, clipping or
        // scrollbar, unlike the game, which clips rows to the list.
        for (int i = 0; i < entries.size(); i++) {
            E entry = entries.get(i);
            entry.method_25343(context, i, rowTop(i), rowLeft(), method_25322(), itemHeight - 4,
                    mouseX, mouseY, entry == hovered, delta);
        }
    }

    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                                          int mouseX, int mouseY, boolean hovered, float delta);
    }
}
