// Stand-in for the app's API server: the pictures it names (role art, avatars), drawn on request.
package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

/**
 * /media/img/NAME.png is a plain placeholder: one solid colour picked from NAME, with a lighter
 * disc, so each role and avatar looks different from its neighbours.
 */
final class MediaApi {
    private MediaApi() {
    }

    static void register(Server s) {
        s.on("GET", "/media/img/*", req -> {
            String name = req.path.substring("/media/img/".length()).replaceAll("\\.png$", "");
            float hue = (name.hashCode() & 0xffff) / 65536f;
            BufferedImage img = new BufferedImage(96, 128, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor(hue, 0.55f, 0.55f));
            g.fillRect(0, 0, 96, 128);
            g.setColor(Color.getHSBColor(hue, 0.35f, 0.9f));
            g.fillOval(24, 30, 48, 48);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            req.ex.getResponseHeaders().set("Content-Type", "image/png");
            return out.toByteArray();
        });
    }
}
