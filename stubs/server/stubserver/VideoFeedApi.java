// Stand-in for the app's API server: what the video feed page calls beyond the feed itself
// (media by ids, the followed users' updates).
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Server.api;
import static stubserver.Server.obj;

/**
 * Media ids are the store's post ids. The followed users' updates are their posts newest first;
 * the cursor ("fromSort") is how many were handed out, UPDATE_PAGE at a time.
 */
final class VideoFeedApi {
    static final int UPDATE_PAGE = 10;

    private VideoFeedApi() {
    }

    static void register(Server s) {
        // The ids come as a repeated query parameter (ids=1&ids=2), in the order the page shows them.
        s.on("GET", "/dawn/video/getMediaByRelationIds", req -> {
            List<Object> out = new ArrayList<>();
            for (String id : repeated(req, "ids")) {
                Store.Post p = req.store().post(id);
                if (p != null) out.add(FeedApi.media(req.store(), p, req.user()));
            }
            return api(out);
        });
        s.on("GET", "/dawn/feed/pull-media-relation-id", req -> {
            Store.User me = req.requireUser();
            List<Long> ids = new ArrayList<>();
            for (Store.Post p : req.store().postList()) if (me.following.contains(p.authorId)) ids.add(Long.parseLong(p.id));
            int from = Math.max(0, req.num("fromSort", 0));
            List<Long> page = ids.subList(Math.min(from, ids.size()), Math.min(ids.size(), from + UPDATE_PAGE));
            long next = from + page.size();
            return api(obj("data", new ArrayList<>(page), "end", next >= ids.size(), "sort", next));
        });
    }

    private static List<String> repeated(Server.Req req, String key) {
        List<String> out = new ArrayList<>();
        String raw = req.ex.getRequestURI().getRawQuery();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && key.equals(pair.substring(0, i))) {
                for (String v : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8).split(",")) {
                    if (!v.isEmpty()) out.add(v.trim());
                }
            }
        }
        return out;
    }
}
