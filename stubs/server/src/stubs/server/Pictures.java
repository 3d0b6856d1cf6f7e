package stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * The pictures the server names: every image under img/ (banners, icons, goods pictures, the popup,
 * the float window, the cart banner) and each inspection document ({@link OrderArea#inspectDocument}).
 * Each is a placeholder made here from its name: one solid circle on white, its colour taken from
 * the name, so that different pictures look different.
 */
final class Pictures {
    static final String IMG = "img";
    private static final int SIZE = 200;

    private Pictures() {
    }

    static void install(MallServer server) {
        server.registerRaw(IMG, (state, name) -> png(name));
    }

    /** The PNG of the picture with this name. */
    static byte[] png(String name) {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, SIZE, SIZE);
        g.setColor(colour(name));
        g.fillOval(SIZE / 10, SIZE / 10, SIZE * 8 / 10, SIZE * 8 / 10);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A strong colour whose hue comes from the name. */
    static Color colour(String name) {
        return Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.7f, 0.85f);
    }
}
