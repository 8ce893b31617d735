// Stand-in for the app's API server: the post feed, post details, likes (/dawn/feed, /dawn/favorite).
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Server.api;
import static stubserver.Server.apiError;
import static stubserver.Server.obj;

/**
 * The feed lists the store's posts newest first, FEED_PAGE at a time. The cursor the app sends
 * back is the "fc" it got: mc holds how many posts were already handed out.
 */
final class FeedApi {
    static final int FEED_PAGE = 10;
    static final int CODE_NO_POST = 4007;

    private FeedApi() {
    }

    static void register(Server s) {
        s.on("GET", "/dawn/feed", req -> api(feed(req, req.store().postList())));
        s.on("GET", "/dawn/feed/follow", req -> {
            Store.User me = req.requireUser();
            List<Store.Post> list = new ArrayList<>();
            for (Store.Post p : req.store().postList()) if (me.following.contains(p.authorId)) list.add(p);
            return api(feed(req, list));
        });
        s.on("POST", "/dawn/video/details", req -> {
            List<Object> out = new ArrayList<>();
            JsonElement ids = req.json().get("mediaIds");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    Store.Post p = req.store().post(id.getAsString());
                    if (p != null) out.add(media(req.store(), p, req.user()));
                }
            }
            return api(out);
        });
        s.on("POST", "/dawn/favorite/action", FeedApi::favorite);
        // The same liking, for any target (posts, dialogue messages, daily dynamics), with the count.
        s.on("POST", "/dawn/favorite/comment", FeedApi::favoriteWithCount);
    }

    /** The liking of /dawn/favorite/comment for every target but comments (CommentApi owns those). */
    static Object favoriteWithCount(Server.Req req) {
        Object r = favorite(req);
        if (r instanceof Map && Integer.valueOf(0).equals(((Map<?, ?>) r).get("code"))) {
            String key = req.str("targetType", "") + ":" + req.str("targetId", "");
            long count = 0;
            synchronized (req.store()) {
                for (Store.User u : req.store().users.values()) if (u.favorites.contains(key)) count++;
            }
            return api(count);
        }
        return r;
    }

    private static Object favorite(Server.Req req) {
        Store.User me = req.requireUser();
        String type = req.str("targetType", "");
        String id = req.str("targetId", "");
        Store.Post post = req.store().post(id);
        if (("VIDEO".equals(type) || "PIC".equals(type)) && post == null) return apiError(CODE_NO_POST, "post not found");
        boolean like = "1".equals(req.str("actionType"));
        synchronized (req.store()) {
            if (like) me.favorites.add(type + ":" + id);
            else me.favorites.remove(type + ":" + id);
            if (post != null) {
                if (like) post.likers.add(me.id);
                else post.likers.remove(me.id);
            }
        }
        return api(null);
    }

    private static Map<String, Object> feed(Server.Req req, List<Store.Post> list) {
        int from = Math.max(0, req.num("mc", 0));
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(list.size(), from + FEED_PAGE); i++) {
            Store.Post p = list.get(i);
            synchronized (req.store()) {
                p.views++;
            }
            page.add(media(req.store(), p, req.user()));
        }
        int next = from + page.size();
        return obj("fc", obj("lk", 0, "mc", next, "mv", "", "nc", 0, "nv", "", "oc", 0, "ov", ""),
                "feedMediaVOList", page);
    }

    /**
     * The description as the app reads it (toDescSpan): a JSON list of DescriptionBean, plain text
     * as "text" entries and each "#name" of a topic the store holds as a "label" with its id.
     */
    static String description(Store st, String text) {
        if (text == null || text.isEmpty()) return "";
        List<Object> out = new ArrayList<>();
        Matcher m = Pattern.compile("#([^\\s#]+)").matcher(text);
        int from = 0;
        while (m.find()) {
            Store.Topic topic = null;
            synchronized (st) {
                for (Store.Topic t : st.topics.values()) if (t.name.equalsIgnoreCase(m.group(1))) topic = t;
            }
            if (topic == null) continue;
            if (m.start() > from) out.add(obj("type", "text", "value", text.substring(from, m.start())));
            out.add(obj("type", "label", "value", topic.name, "id", topic.id));
            from = m.end();
        }
        if (from < text.length()) out.add(obj("type", "text", "value", text.substring(from)));
        return Server.GSON.toJson(out);
    }

    /** FeedMediaModel: a picture post, or a video one (201) whose play info is asked by its id, as the viewer sees it. */
    static Map<String, Object> media(Store st, Store.Post p, Store.User viewer) {
        Store.User author = st.userById(p.authorId);
        String url = st.imageUrl(p.image);
        return obj("allowDownload", 0, "author", author == null ? null : UserApi.userInfo(st, author, viewer),
                "authorId", Long.parseLong(p.authorId), "commentCount", 0, "commentType", 0,
                "coverUrl", url, "description", description(st, p.description),
                "favorite", viewer != null && p.likers.contains(viewer.id), "favoriteCount", p.likers.size(),
                "id", p.id, "mediaSource", 0, "mediaType", p.mediaType == 1 ? 201 : p.mediaType, "playBgUri", url,
                "playUri", p.mediaType == 1 ? p.id : url,
                "playUrl", url, "showType", 1, "statementType", 0, "title", p.title, "shareCount", 0,
                "viewCount", p.views, "releaseTime", p.createTime, "publishTime", p.createTime);
    }
}
