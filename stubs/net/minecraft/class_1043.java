// Stand-in for the game's NativeImageBackedTexture, not its code: holds its image.
package net.minecraft;

import java.util.function.Supplier;

public class class_1043 extends class_1044 {
    public final class_1011 image;

    public class_1043(Supplier<String> nameSupplier, class_1011 image) { this.image = image; }

    @Override
    public void close() { image.close(); }
}
