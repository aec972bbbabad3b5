// Stand-in for the game's SimpleOption, not its code: one value.
package net.minecraft;

public final class class_7172<T> {
    private T value;

    class_7172(T value) { this.value = value; }

    public T method_41753() { return value; }
    public void method_41748(T value) { this.value = value; }
}
