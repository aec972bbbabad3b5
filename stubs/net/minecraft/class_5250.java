// Stand-in for the game's MutableText, not its code: a literal, or a key that resolves through the
// loaded mods' language files, with %s filled from the arguments; an unknown key stays as it is.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    /**
     * The stand-in's own: en_us.json of each loaded mod, filled by the start.
     */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String              text;
    /** Null for a literal. */
    private final Object[]            args;
    private class_2583                style = new class_2583(0xFFFFFF);

    class_5250(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    @Override
    public String getString() {
        if (args == null) return text;
        Object[] values = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray();
        return String.format(LANGUAGE.getOrDefault(text, text), values);
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }
}
