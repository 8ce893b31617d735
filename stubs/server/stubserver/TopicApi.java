// Stand-in for the app's API server: topics (ranked lists, detail, their works), music and publishing a role's dynamic.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Server.api;
import static stubserver.Server.apiError;
import static stubserver.Server.fail;
import static stubserver.Server.obj;
import static stubserver.Server.ok;

/**
 * Topics rank hot (queryType/sortType 0: by hot score, views plus ten a work plus five a like)
 * or newest (1: last made first). A published dynamic becomes a work of the feed, filed under
 * each "#name" its text holds (a topic of that name is made when there is none yet).
 */
final class TopicApi {
    static final int CODE_NO_TOPIC = 4040;
    private static final long NEW_MS = 24 * 3600_000L;
    private static final Pattern TAG = Pattern.compile("#([^\\s#]+)");
    private static final String[] MUSIC = {"Morning Tea", "Night Drive", "Old Town Rain", "Starlight", "Sea Breeze"};

    private TopicApi() {
    }

    static void register(Server s) {
        s.on("POST", "/dawn/topic/top", req -> {
            Store st = req.store();
            List<Store.Topic> list = ranked(st, req.num("queryType", 0));
            List<Store.Topic> hot = ranked(st, 0);
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Math.min(list.size(), req.num("pageSize", 50)); i++) {
                Store.Topic t = list.get(i);
                Store.User u = st.userById(t.creatorId);
                out.add(obj("coverUrl", cover(st, t), "head", false, "hot", hot.indexOf(t) < 3,
                        "hotScore", score(st, t), "hotTrend", 0, "id", t.id, "mediaId", Long.parseLong(t.id),
                        "new", System.currentTimeMillis() - t.createTime < NEW_MS,
                        "nickname", u == null ? "" : u.nickname, "topNo", i + 1, "topicName", t.name,
                        "userId", t.creatorId));
            }
            return api(out);
        });
        s.on("GET", "/dawn/topic/detail", req -> {
            Store st = req.store();
            Store.Topic t;
            synchronized (st) {
                t = st.topics.get(req.str("id", ""));
                if (t == null) return apiError(CODE_NO_TOPIC, "no such topic");
                t.views++;
            }
            Store.User u = st.userById(t.creatorId);
            return api(obj("coverUrl", cover(st, t), "hotScore", score(st, t), "id", t.id,
                    "imgUrl", u == null ? "" : u.imgUrl, "nickname", u == null ? "" : u.nickname,
                    "topCreate", ranked(st, 1).indexOf(t) + 1, "topHot", ranked(st, 0).indexOf(t) + 1,
                    "topicName", t.name, "userId", Long.parseLong(t.creatorId), "viewCount", t.views));
        });
        // A topic's works a page at a time (currentPage from 1), most liked or newest first.
        s.on("POST", "/dawn/topic/mediaPageById", req -> {
            Store st = req.store();
            Store.Topic t = st.topics.get(req.str("id", ""));
            if (t == null) return apiError(CODE_NO_TOPIC, "no such topic");
            List<Store.Post> posts = new ArrayList<>();
            synchronized (st) {
                for (String id : t.postIds) if (st.posts.containsKey(id)) posts.add(st.posts.get(id));
            }
            posts.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            boolean hot = req.num("sortType", 0) == 0;
            if (hot) posts.sort((a, b) -> b.likers.size() - a.likers.size());
            int page = Math.max(1, req.num("currentPage", 1));
            int size = Math.max(1, req.num("pageSize", 12));
            List<Object> records = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(posts.size(), page * size); i++) {
                Store.Post p = posts.get(i);
                Map<String, Object> media = FeedApi.media(st, p, req.user());
                media.put("playData", obj("videoBase", obj("coverURL", media.get("coverUrl"))));
                records.add(obj("media", media, "likeTop", hot && i < 3 ? p.likers.size() : 0,
                        "first", hot && i == 0 && !p.likers.isEmpty()));
            }
            return api(obj("current", page, "obj", 0, "records", records, "size", size, "total", posts.size()));
        });
        s.on("POST", "/dialogue/npc/music/queryMusic", req -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < MUSIC.length; i++) {
                String name = MUSIC[i].toLowerCase().replace(' ', '-');
                out.add(obj("musicName", MUSIC[i], "coverUrl", req.store().imageUrl("music-" + name),
                        "playUri", req.store().baseUrl + "/media/music/" + name + ".mp3", "isTop", i == 0));
            }
            return api(obj("current", req.num("currentPage", 1), "obj", 0, "records", out,
                    "size", out.size(), "total", out.size()));
        });
        // RoleDynamicBean: the text, music and media of one of the user's own roles.
        s.on("POST", "/dialogue/npc/dynamic/saveDynamic", req -> {
            Store.User me = req.requireUser();
            Store st = req.store();
            JsonObject body = req.json();
            Store.Npc npc = st.npc(req.str("npcId", ""));
            if (npc == null) return fail(404, "no such role");
            if (!me.id.equals(npc.createUser)) return fail(403, "not your role");
            String content = req.str("dynamicContent", "").trim();
            if (content.isEmpty()) return fail(400, "empty content");
            JsonElement images = body.get("images");
            if (images == null || !images.isJsonArray() || images.getAsJsonArray().isEmpty()) {
                return fail(400, "no picture or video");
            }
            JsonObject first = images.getAsJsonArray().get(0).getAsJsonObject();
            String image = first.has("imageUrl") && !first.get("imageUrl").isJsonNull() ? first.get("imageUrl").getAsString() : "";
            // The work's picture is the one uploaded under that key; else the server draws one (MediaApi), named after it.
            Store.Post p = st.addPost(me.id, npc.npcName, content, MediaApi.OBJECTS.containsKey(image) ? image : "dynamic-" + Integer.toHexString(image.hashCode()));
            synchronized (st) {
                p.createTime = System.currentTimeMillis();
                p.npcId = npc.npcId;
                if (req.num("mediaType", 0) == 1) p.mediaType = 1;
                Matcher m = TAG.matcher(content);
                while (m.find()) {
                    Store.Topic t = st.topicNamed(m.group(1), me.id);
                    if (!t.postIds.contains(p.id)) t.postIds.add(p.id);
                }
            }
            return ok(p.id);
        });
    }

    static int score(Store st, Store.Topic t) {
        synchronized (st) {
            int likes = 0;
            for (String id : t.postIds) if (st.posts.containsKey(id)) likes += st.posts.get(id).likers.size();
            return t.views + 10 * t.postIds.size() + 5 * likes;
        }
    }

    /** 0: hottest first (newest first among equals); else newest first. */
    static List<Store.Topic> ranked(Store st, int type) {
        List<Store.Topic> list;
        synchronized (st) {
            list = new ArrayList<>(st.topics.values());
        }
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        if (type == 0) list.sort((a, b) -> score(st, b) - score(st, a));
        return list;
    }

    private static String cover(Store st, Store.Topic t) {
        return st.imageUrl("topic-" + t.id);
    }
}
