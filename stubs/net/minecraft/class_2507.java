// Stand-in for the game's NbtIo, not its code: hands the gzip'd NBT file format on to adventure-nbt.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

import net.kyori.adventure.nbt.BinaryTagIO;

public final class class_2507 {
    public static class_2487 method_10629(InputStream stream, class_2505 sizeTracker) throws IOException {
        return class_2487.of(BinaryTagIO.unlimitedReader().read(stream, BinaryTagIO.Compression.GZIP));
    }

    public static void method_30614(class_2487 nbt, Path path) throws IOException {
        BinaryTagIO.writer().write(nbt.toTag(), path, BinaryTagIO.Compression.GZIP);
    }
}
