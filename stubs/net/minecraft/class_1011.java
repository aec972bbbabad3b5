// Stand-in for the game's NativeImage, not its code: a BufferedImage, through ImageIO and java.awt.
package net.minecraft;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public final class class_1011 implements AutoCloseable {
    private final BufferedImage image;

    public class_1011(class_1012 format, int width, int height, boolean useStb) {
        this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
    }

    private class_1011(BufferedImage image) { this.image = image; }

    public static class_1011 method_4309(InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        if (image == null) throw new IOException("Not an image");
        return new class_1011(image);
    }

    public int method_4307() { return image.getWidth(); }
    public int method_4323() { return image.getHeight(); }

    /**
     * Scales the given part of this image to the whole of target.
     */
    public void method_4300(int x, int y, int width, int height, class_1011 target) {
        Graphics2D g = target.image.createGraphics();
        g.drawImage(image.getSubimage(x, y, width, height), 0, 0, target.method_4307(), target.method_4323(), null);
        g.dispose();
    }

    @Override
    public void close() { image.flush(); }

    public enum class_1012 { field_4997 }
}
