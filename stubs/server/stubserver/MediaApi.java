// Stand-in for the app's API server: the pictures it names (role art, avatars), drawn on request,
// and the object storage that uploads go to (an upload token, then the file put under /oss/).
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

    /** The sizes of the files put into the object storage, by key. */
    static final java.util.Map<String, Integer> OBJECTS = new java.util.concurrent.ConcurrentHashMap<>();

    static void register(Server s) {
        // An upload token for a kind of file: the storage is this server, its bucket "oss", the
        // keys under a folder named after the kind.
        s.on("GET", "/dawn/media/token/for/sts", req -> Server.api(Server.obj("accessKeyId", "local",
                "accessKeySecret", "local", "bucketName", "oss", "endpoint", req.store().baseUrl,
                "expiration", System.currentTimeMillis() / 1000 + 3600,
                "folder", req.str("type", "default").toLowerCase(java.util.Locale.ROOT), "region", "local",
                "securityToken", "local", "cdnDomain", req.store().baseUrl)));
        s.on("PUT", "/oss/*", req -> {
            OBJECTS.put(req.path.substring("/oss/".length()), req.bodyText.length());
            req.ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(req.bodyText.hashCode()) + "\"");
            req.ex.getResponseHeaders().set("x-oss-request-id", "local");
            return new byte[0];
        });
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
