// Stand-in for the app's API server: the pictures it names (role art, avatars), drawn on request,
// a video work's play info, and the object storage that uploads go to (an upload token, then the
// file put under /oss/, served back at the same address).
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

    /** The files put into the object storage, by key. */
    static final java.util.Map<String, byte[]> OBJECTS = new java.util.concurrent.ConcurrentHashMap<>();

    static void register(Server s) {
        // An upload token for a kind of file: the storage is this server, its bucket "oss", the
        // keys under a folder named after the kind.
        s.on("GET", "/dawn/media/token/for/sts", req -> Server.api(Server.obj("accessKeyId", "local",
                "accessKeySecret", "local", "bucketName", "oss", "endpoint", req.store().baseUrl,
                "expiration", System.currentTimeMillis() / 1000 + 3600,
                "folder", req.str("type", "default").toLowerCase(java.util.Locale.ROOT), "region", "local",
                "securityToken", "local", "cdnDomain", req.store().baseUrl)));
        s.on("PUT", "/oss/*", req -> {
            OBJECTS.put(req.path.substring("/oss/".length()), req.body);
            req.ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(req.body)) + "\"");
            req.ex.getResponseHeaders().set("x-oss-request-id", "local");
            return new byte[0];
        });
        s.on("GET", "/oss/*", req -> {
            String key = req.path.substring("/oss/".length());
            byte[] file = OBJECTS.get(key);
            if (file == null) throw new Server.Fail(404, Server.apiError(404, "no object " + key));
            String type = java.net.URLConnection.guessContentTypeFromName(key);
            req.ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            return file;
        });
        // A video work's play info: its stream is the work's sound (its words as tones, CompanionApi's
        // WAV; pictures in motion need a device's decoder), one rendition.
        s.on("GET", "/dawn/media/token/for/playInfo", req -> {
            Store.Post p = req.store().post(req.str("videoId", ""));
            if (p == null || p.mediaType != 1) return Server.apiError(1, "This video no longer exists");
            java.util.Map<String, Object> sound = CompanionApi.speak(req.store(), p.description, 220, "video-" + p.id + ".wav");
            return Server.api(Server.obj("playURL", sound.get("url"), "playInfoList", Server.obj("playInfo",
                    java.util.List.of(Server.obj("playURL", sound.get("url"), "format", "wav",
                            "duration", String.valueOf((Long) sound.get("duration") / 1000f))))));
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
