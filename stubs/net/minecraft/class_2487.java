// Stand-in for the game's NbtCompound, not its code: mutable, so a child compound changed in place
// is written with its root; tags that are never read are kept as read.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.NumberBinaryTag;
import net.kyori.adventure.nbt.StringBinaryTag;

public final class class_2487 {
    /** A class_2487 for each child compound, else the tag as read. */
    private final Map<String, Object> tags = new LinkedHashMap<>();

    static class_2487 of(CompoundBinaryTag tag) {
        class_2487 nbt = new class_2487();
        for (Map.Entry<String, ? extends BinaryTag> e : tag)
            nbt.tags.put(e.getKey(), e.getValue() instanceof CompoundBinaryTag child ? of(child) : e.getValue());
        return nbt;
    }

    CompoundBinaryTag toTag() {
        CompoundBinaryTag.Builder builder = CompoundBinaryTag.builder();
        tags.forEach((key, value) -> builder.put(key, value instanceof class_2487 child ? child.toTag() : (BinaryTag) value));
        return builder.build();
    }

    public class_2487 method_68568(String key) {
        return tags.get(key) instanceof class_2487 child ? child : new class_2487();
    }

    public String method_68564(String key, String fallback) {
        return tags.get(key) instanceof StringBinaryTag s ? s.value() : fallback;
    }

    public long method_68080(String key, long fallback) {
        return tags.get(key) instanceof NumberBinaryTag n ? n.longValue() : fallback;
    }

    public void method_10582(String key, String value) { tags.put(key, StringBinaryTag.stringBinaryTag(value)); }
}
