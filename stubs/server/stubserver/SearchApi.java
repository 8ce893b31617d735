// Stand-in for the app's API server: search (hot words, suggestions, composite, roles, users, media, topics).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Server.api;
import static stubserver.Server.obj;

/**
 * Searches what the store holds: public roles by name, intro and character, users by nickname and
 * user number, posts by title and description. Pages run by offset; nextPageToken is the offset of
 * the next page, and a page past the end is empty. The topic search finds nothing (no page of the
 * app asks it); rewards are searched in RewardApi.
 */
final class SearchApi {

    private SearchApi() {
    }

    static void register(Server s) {
        s.on("GET", "/dawn/search/hot", req -> {
            // The most followed and chatted roles first, leaving out words the user searched already.
            List<String> searched = req.query.containsKey("searchWords")
                    ? List.of(req.query.get("searchWords").split(",")) : List.of();
            List<Store.Npc> npcs = new ArrayList<>(req.store().publicNpcs());
            npcs.sort(Comparator.comparingInt((Store.Npc n) -> n.followers.size() + n.chats).reversed());
            List<String> words = new ArrayList<>();
            for (Store.Npc n : npcs) {
                if (!searched.contains(n.npcName) && words.size() < 10) words.add(n.npcName);
            }
            return api(words);
        });
        s.on("POST", "/dawn/search/suggestions", req -> {
            String word = req.str("word", "");
            List<String> words = new ArrayList<>();
            if (word.isBlank()) return api(words);
            for (Store.Npc n : roles(req.store(), word)) if (words.size() < 10) words.add(n.npcName);
            for (Store.User u : users(req.store(), word)) {
                if (words.size() < 10 && !words.contains(u.nickname)) words.add(u.nickname);
            }
            return api(words);
        });
        s.on("POST", "/dawn/search/npc", req -> {
            Store st = req.store();
            List<Store.Npc> found = roles(st, req.str("word", ""));
            int from = offset(req);
            int end = Math.min(found.size(), from + req.num("pageSize", 20));
            List<Object> rows = new ArrayList<>();
            for (int i = from; i < end; i++) {
                Store.Npc n = found.get(i);
                rows.add(obj("npcFollowerCount", n.followers.size(), "npcId", n.npcId, "npcName", n.npcName,
                        "npcMsg", SquareApi.role(st, n, req.user())));
            }
            return api(obj("nextPageToken", String.valueOf(end), "npcVosList", rows));
        });
        s.on("POST", "/dawn/search/user", req -> {
            Store st = req.store();
            List<Store.User> found = users(st, req.str("word", ""));
            int from = offset(req);
            int size = req.num("pageSize", 30);
            int end = Math.min(found.size(), from + size);
            List<Object> rows = new ArrayList<>();
            for (int i = from; i < end; i++) rows.add(UserApi.userInfo(st, found.get(i), req.user()));
            return api(result(from, size, end, "hotAuthInfo", rows));
        });
        s.on("POST", "/dawn/search/it", req -> {
            Store st = req.store();
            List<Store.Post> found = posts(st, req.str("word", ""), req.str("type"));
            int from = offset(req);
            int end = Math.min(found.size(), from + 20);
            List<Object> rows = new ArrayList<>();
            for (int i = from; i < end; i++) rows.add(FeedApi.media(st, found.get(i), req.user()));
            return api(result(from, 20, end, "mediaInfo", rows));
        });
        s.on("POST", "/dawn/search/all", req -> {
            // The first page gathers a few users, the role names, the hottest topic named by the
            // word or holding a matching post, and the posts; later pages are empty.
            Store st = req.store();
            String word = req.str("word", "");
            boolean first = offset(req) == 0;
            List<Object> people = new ArrayList<>();
            List<String> npcNames = new ArrayList<>();
            List<Object> media = new ArrayList<>();
            Object topic = null;
            if (first) {
                for (Store.User u : users(st, word)) if (people.size() < 3) people.add(UserApi.userInfo(st, u, req.user()));
                for (Store.Npc n : roles(st, word)) npcNames.add(n.npcName);
                List<Store.Post> found = posts(st, word, null);
                for (Store.Post p : found) media.add(FeedApi.media(st, p, req.user()));
                List<Store.Topic> hot = TopicApi.ranked(st, 0);
                for (int i = 0; i < hot.size() && topic == null; i++) {
                    Store.Topic t = hot.get(i);
                    boolean holds = has(t.name, word.trim().toLowerCase(Locale.ROOT)) && !word.isBlank();
                    for (Store.Post p : found) holds |= t.postIds.contains(p.id);
                    if (holds) topic = rankTopic(st, t, i + 1, req.user());
                }
            }
            return api(obj("currentPage", first ? 1 : 2, "hotAuthInfo", people, "npcInfo", npcNames,
                    "mediaInfo", media, "nextPageToken", first ? "1" : "", "pageSize", media.size(), "topicInfo", topic));
        });
        s.on("POST", "/dawn/search/topic", req -> api(result(offset(req), 20, offset(req), "topicInfoList", List.of())));
        s.on("POST", "/dawn/topic/top", req -> api(List.of()));
    }

    /** TopicInfo: a topic at its place on the hot list, with its works. */
    private static Map<String, Object> rankTopic(Store st, Store.Topic t, int place, Store.User viewer) {
        List<Object> works = new ArrayList<>();
        synchronized (st) {
            for (String id : t.postIds) if (st.posts.containsKey(id)) works.add(FeedApi.media(st, st.posts.get(id), viewer));
        }
        return obj("coverUrl", st.imageUrl("topic-" + t.id), "id", t.id, "medias", works,
                "rankDes", "No. " + place + " on the hot list", "rankName", "Hot list",
                "rankReason", works.size() + " works", "rankType", "HOT", "score", TopicApi.score(st, t),
                "tags", List.of(), "topicFrom", 0, "topicName", t.name);
    }

        private static int offset(Server.Req req) {
        try {
            return Math.max(0, Integer.parseInt(req.str("lastKeyToken", "0")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> result(int from, int size, int end, String listKey, List<Object> rows) {
        Map<String, Object> m = obj("currentPage", from / Math.max(1, size) + 1, "nextPageToken", String.valueOf(end),
                "pageSize", size, "topicInfoList", List.of());
        m.put(listKey, rows);
        return m;
    }

    private static boolean has(String text, String word) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(word);
    }

    private static List<Store.Npc> roles(Store st, String word) {
        String w = word.trim().toLowerCase(Locale.ROOT);
        List<Store.Npc> found = new ArrayList<>();
        if (w.isEmpty()) return found;
        for (Store.Npc n : st.publicNpcs()) {
            if (has(n.npcName, w) || has(n.intro, w) || has(n.character, w)) found.add(n);
        }
        return found;
    }

    private static List<Store.User> users(Store st, String word) {
        String w = word.trim().toLowerCase(Locale.ROOT);
        List<Store.User> found = new ArrayList<>();
        if (w.isEmpty()) return found;
        synchronized (st) {
            for (Store.User u : st.users.values()) if (has(u.nickname, w) || has(u.userNo, w)) found.add(u);
        }
        return found;
    }

    /** Posts matching word; type "PIC" keeps pictures (media type 101), "VIDEO" the others, null all. */
    private static List<Store.Post> posts(Store st, String word, String type) {
        String w = word.trim().toLowerCase(Locale.ROOT);
        List<Store.Post> found = new ArrayList<>();
        if (w.isEmpty()) return found;
        for (Store.Post p : st.postList()) {
            if ((type == null || "PIC".equals(type) == (p.mediaType == 101)) && (has(p.title, w) || has(p.description, w))) found.add(p);
        }
        return found;
    }
}
