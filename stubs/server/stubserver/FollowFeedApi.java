// Stand-in for the app's API server: the square's follow feed (followed roles' dynamics, hot roles, new-dynamic count).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Server.obj;
import static stubserver.Server.ok;

/**
 * A followed role's dynamics are its publication (feedType 1), each story it has beyond its own
 * (feedType 2) and each work saved for it (feedType 3), newest first. An item's sort is its time
 * (the role's creation time, a story one millisecond later each, a work's own) and pages are cut
 * below the fromSort the app sends back. Reading the first page marks the feed read; the count is
 * of dynamics newer than that.
 */
final class FollowFeedApi {
    private FollowFeedApi() {
    }

    static void register(Server s) {
        Map<String, Long> readUntil = new ConcurrentHashMap<>();
        s.on("POST", "/dialogue/npc/dynamic/followFeed", req -> {
            Store.User me = req.requireUser();
            long fromSort = Long.parseLong(req.str("fromSort", "0"));
            int size = Math.max(1, req.num("size", 10));
            List<Map<String, Object>> all = dynamics(req.store(), me, readUntil.getOrDefault(me.id, 0L));
            List<Object> page = new ArrayList<>();
            boolean end = true;
            for (Map<String, Object> item : all) {
                if (fromSort > 0 && (Long) item.get("sort") >= fromSort) continue;
                if (page.size() == size) {
                    end = false;
                    break;
                }
                page.add(item);
            }
            if (fromSort == 0) readUntil.put(me.id, all.isEmpty() ? 0L : (Long) all.get(0).get("sort"));
            return ok(obj("data", page, "end", end, "sort", fromSort, "total", all.size(),
                    "noDataSource", followed(req.store(), me).isEmpty()));
        });
        // The most popular public roles the user doesn't follow yet, as role profile beans.
        s.on("POST", "/dialogue/npc/dynamic/hotNpcList", req -> {
            Store.User me = req.user();
            List<Object> out = new ArrayList<>();
            for (Store.Npc n : SquareApi.ranked(req.store(), SquareApi.TYPE_HOT, null, null, List.of())) {
                if (me != null && n.followers.contains(me.id)) continue;
                if (out.size() < 10) out.add(SquareApi.homePage(req.store(), n, me));
            }
            return ok(out);
        });
        s.on("GET", "/dialogue/npc/dynamic/followUnReadCount", req -> {
            Store.User me = req.requireUser();
            long since = readUntil.getOrDefault(me.id, 0L);
            int count = 0;
            for (Map<String, Object> item : dynamics(req.store(), me, since)) if ((Long) item.get("sort") > since) count++;
            return ok(obj("msgType", "FOLLOWED_FEED", "count", count));
        });
    }

    private static List<Store.Npc> followed(Store st, Store.User me) {
        List<Store.Npc> list = new ArrayList<>();
        for (Store.Npc n : st.publicNpcs()) if (n.followers.contains(me.id)) list.add(n);
        return list;
    }

    /** RoleFollowData items of the roles the user follows, newest first; isNew after the last read. */
    private static List<Map<String, Object>> dynamics(Store st, Store.User me, long since) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Npc n : followed(st, me)) {
            Store.User creator = st.userById(n.createUser);
            Map<String, Object> publisher = obj("publisherType", 0, "publisherID", n.createUser,
                    "avatarUrl", creator == null ? "" : creator.imgUrl, "nickname", SquareApi.creatorName(st, n),
                    "member", 0, "npcDecorations", List.of());
            Map<String, Object> npc = obj("avatarUrl", n.profileUrl, "npcId", n.npcId, "npcIntro", n.intro,
                    "npcName", n.npcName, "follow", true, "createUser", n.createUser,
                    "npcImageInfo", obj("url", n.stylesUrl, "ossKey", n.stylesUrl));
            list.add(item(n.createTime, 1, n.npcName, n.intro, since, publisher, npc, null));
            for (int i = 1; i < n.stories.size(); i++) {
                Store.Story story = n.stories.get(i);
                long time = n.createTime + i;
                list.add(item(time, 2, story.title, story.content, since, publisher, npc,
                        obj("content", story.content, "isNew", time > since, "npcId", n.npcId,
                                "storyId", story.storyId, "title", story.title, "firstStageGoal", "")));
            }
            // Its dynamics (feedType 3): the works saved for the role.
            synchronized (st) {
                for (Store.Post p : st.posts.values()) {
                    if (!n.npcId.equals(p.npcId)) continue;
                    Map<String, Object> daily = item(p.createTime, 3, p.title, p.description, since, publisher, npc, null);
                    daily.put("dynamicInfo", obj("dynamicId", p.id, "content", p.description, "npcId", n.npcId,
                            "title", p.title, "imageInfoList", List.of(obj("url", st.imageUrl(p.image)))));
                    list.add(daily);
                }
            }
        }
        list.sort(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("sort")).reversed());
        return list;
    }

    private static Map<String, Object> item(long time, int type, String title, String content, long since,
                                            Map<String, Object> publisher, Map<String, Object> npc, Object story) {
        return obj("feedID", time, "feedType", type, "title", title, "content", content, "isNew", time > since,
                "npcInfo", npc, "storyInfo", story, "publishTimestamp", time, "publisherInfo", publisher,
                "forwardCount", 0, "commentCount", 0, "likeCount", 0, "like", false, "sort", time, "isLast", false);
    }
}
