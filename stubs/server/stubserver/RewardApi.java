// Stand-in for the app's API server: rewards (publish with its coin charge, lists, search, delete) and their answers (offers).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Server.api;
import static stubserver.Server.apiError;
import static stubserver.Server.obj;

/**
 * Rewards and answers live here, keyed by id in publishing order; a list's sort is a row's id, and
 * fromSort asks for the rows older than it. Publishing a reward charges its coins, and is refused
 * when the user has fewer.
 */
final class RewardApi {

    static final int CODE_BAD_REQUEST = 400;
    static final int CODE_NO_COINS = 4001;
    private static final int PAGE = 20;
    private static final Map<Long, Map<String, Object>> REWARDS = new LinkedHashMap<>();
    private static final Map<Long, Map<String, Object>> OFFERS = new LinkedHashMap<>();
    private static long ids;

    private RewardApi() {
    }

    /** A reward's question, or null when there is no such reward. */
    static synchronized String description(String id) {
        Map<String, Object> reward = id.matches("\\d+") ? REWARDS.get(Long.parseLong(id)) : null;
        return reward == null ? null : (String) reward.get("description");
    }

    static void register(Server s) {
        s.on("GET", "/reward/reward/list-config", req -> api(obj(
                "coin", List.of(obj("detail", "", "title", 10), obj("detail", "", "title", 50),
                        obj("detail", "", "title", 100), obj("detail", "customize", "title", 0)),
                "coinDesc", obj(), "due", List.of(obj("detail", "", "title", 1), obj("detail", "", "title", 3),
                        obj("detail", "", "title", 7)),
                "dueDesc", obj("detail", "", "title", ""), "rewardDesc", obj())));
        s.on("POST", "/reward/reward/publish", req -> {
            Store.User me = req.requireUser();
            JsonObject b = req.json();
            String description = b.has("description") ? b.get("description").getAsString().trim() : "";
            int amount = b.has("rewardAmt") ? b.get("rewardAmt").getAsInt() : 0;
            int days = b.has("dueTime") ? b.get("dueTime").getAsInt() : 0;
            if (description.isEmpty() || amount <= 0 || days <= 0) {
                return apiError(CODE_BAD_REQUEST, "description, reward and deadline are required");
            }
            synchronized (RewardApi.class) {
                if (me.coins < amount) return apiError(CODE_NO_COINS, "Insufficient balance");
                me.coins -= amount;
                long id = ++ids;
                long now = System.currentTimeMillis();
                String title = b.has("title") && !b.get("title").isJsonNull() ? b.get("title").getAsString() : "";
                REWARDS.put(id, obj("id", id, "title", title, "description", description, "rewardAmt", amount,
                        "dueTimestamp", now + days * 86_400_000L, "publishTimestamp", now,
                        "genreType", b.has("genreType") ? b.get("genreType").getAsInt() : 0, "state", "ONGOING",
                        "offerCount", 0, "sort", id, "rewardUser", obj("id", me.id, "nickname", me.nickname,
                                "imgUrl", me.imgUrl)));
                return api(obj("id", id, "title", title, "description", description, "rewardAmt", amount,
                        "dueTimestamp", now + days * 86_400_000L));
            }
        });
        Server.Route list = req -> {
            long from = Long.parseLong(req.str("fromSort", "0"));
            synchronized (RewardApi.class) {
                return api(page(REWARDS, from, null, 0));
            }
        };
        s.on("GET", "/reward/reward/list", list);
        s.on("GET", "/reward/reward/feed", req -> {
            long from = Long.parseLong(req.str("fromSort", "0"));
            synchronized (RewardApi.class) {
                Map<String, Object> page = page(REWARDS, from, null, 0);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Object r : (List<?>) page.get("data")) rows.add(withHotOffer((Map<String, Object>) r));
                page.put("data", rows);
                return api(page);
            }
        });
        s.on("GET", "/reward/reward/list-mine", req -> {
            String userId = req.str("userID", "");
            String owner = userId.isEmpty() ? req.requireUser().id : userId;
            long from = Long.parseLong(req.str("fromSort", "0"));
            synchronized (RewardApi.class) {
                Map<Long, Map<String, Object>> mine = new LinkedHashMap<>();
                for (Map.Entry<Long, Map<String, Object>> e : REWARDS.entrySet()) {
                    if (owner.equals(((Map<?, ?>) e.getValue().get("rewardUser")).get("id"))) mine.put(e.getKey(), e.getValue());
                }
                return api(page(mine, from, null, 0));
            }
        });
        s.on("POST", "/reward/offer/publish", req -> {
            Store.User me = req.requireUser();
            JsonObject b = req.json();
            long rewardId = b.has("rewardId") ? b.get("rewardId").getAsLong() : 0;
            String body = b.has("body") && !b.get("body").isJsonNull() ? b.get("body").getAsString().trim() : blocksText(b);
            synchronized (RewardApi.class) {
                Map<String, Object> reward = REWARDS.get(rewardId);
                if (reward == null) return apiError(CODE_BAD_REQUEST, "no such reward");
                if (body.isEmpty()) return apiError(CODE_BAD_REQUEST, "the answer is empty");
                long id = ++ids;
                String title = b.has("title") && !b.get("title").isJsonNull() ? b.get("title").getAsString() : "";
                OFFERS.put(id, obj("id", id, "rewardID", rewardId, "title", title, "body", body,
                        "genreType", b.has("genreType") ? b.get("genreType").getAsInt() : 1,
                        "answerTimestamp", System.currentTimeMillis(), "likeCount", 0, "commentCount", 0,
                        "contentBlockList", blocks(b, req.store()), "offerUser", obj("id", me.id, "nickname", me.nickname, "imgUrl", me.imgUrl,
                                "follow", false, "signature", me.signature)));
                reward.put("offerCount", ((Number) reward.get("offerCount")).intValue() + 1);
                return api(obj("id", id, "rewardId", rewardId, "title", title, "body", body));
            }
        });
        s.on("GET", "/reward/reward/get-reward", req -> {
            Store.User me = req.user();
            synchronized (RewardApi.class) {
                Map<String, Object> reward = REWARDS.get(Long.parseLong(req.str("id", "0")));
                if (reward == null) return apiError(CODE_BAD_REQUEST, "no such reward");
                long mine = 0;
                for (Map<String, Object> o : OFFERS.values()) {
                    if (me != null && reward.get("id").equals(o.get("rewardID"))
                            && me.id.equals(((Map<?, ?>) o.get("offerUser")).get("id"))) mine = (Long) o.get("id");
                }
                // Rewards pass review at once here (auditState 3: the asker may edit and delete).
                Map<String, Object> header = new LinkedHashMap<>(reward);
                header.putAll(obj("state", 1, "auditState", 3, "coin", String.valueOf(reward.get("rewardAmt")), "myOfferID", mine,
                        "currentTimestamp", System.currentTimeMillis(), "selectTimestamp", "", "coinDesc", obj()));
                return api(header);
            }
        });
        s.on("POST", "/reward/reward/update", req -> {
            Store.User me = req.requireUser();
            JsonObject b = req.json();
            String description = b.has("description") ? b.get("description").getAsString().trim() : "";
            int amount = b.has("rewardAmt") ? b.get("rewardAmt").getAsInt() : 0;
            int days = b.has("dueTime") ? b.get("dueTime").getAsInt() : 0;
            synchronized (RewardApi.class) {
                Map<String, Object> reward = REWARDS.get(b.has("rewardId") ? b.get("rewardId").getAsLong() : 0);
                if (reward == null || !me.id.equals(((Map<?, ?>) reward.get("rewardUser")).get("id"))) {
                    return apiError(CODE_BAD_REQUEST, "no such reward of yours");
                }
                int old = ((Number) reward.get("rewardAmt")).intValue();
                if (description.isEmpty() || amount < old) return apiError(CODE_BAD_REQUEST, "description is required and the reward can only rise");
                if (me.coins < amount - old) return apiError(CODE_NO_COINS, "Insufficient balance");
                me.coins -= amount - old;
                reward.put("description", description);
                reward.put("rewardAmt", amount);
                if (days > 0) reward.put("dueTimestamp", System.currentTimeMillis() + days * 86_400_000L);
                return api(obj("id", reward.get("id"), "description", description, "rewardAmt", amount,
                        "dueTimestamp", reward.get("dueTimestamp")));
            }
        });
        s.on("POST", "/reward/reward/del", req -> {
            // The asker deletes their reward and its answers; the data is the deleted reward's id.
            Store.User me = req.requireUser();
            long id = Long.parseLong(req.str("rewardId", "0"));
            synchronized (RewardApi.class) {
                Map<String, Object> reward = REWARDS.get(id);
                if (reward == null || !me.id.equals(((Map<?, ?>) reward.get("rewardUser")).get("id"))) {
                    return apiError(CODE_BAD_REQUEST, "no such reward of yours");
                }
                REWARDS.remove(id);
                OFFERS.values().removeIf(o -> reward.get("id").equals(o.get("rewardID")));
                return api(String.valueOf(id));
            }
        });
        s.on("GET", "/reward/reward/search", req -> {
            // The rewards whose title or description holds the keyword, paged as the list is.
            String word = req.str("keyword", "").trim().toLowerCase(java.util.Locale.ROOT);
            long from = Long.parseLong(req.str("fromSort", "0"));
            synchronized (RewardApi.class) {
                Map<Long, Map<String, Object>> found = new LinkedHashMap<>();
                for (Map.Entry<Long, Map<String, Object>> e : REWARDS.entrySet()) {
                    String text = (e.getValue().get("title") + " " + e.getValue().get("description")).toLowerCase(java.util.Locale.ROOT);
                    if (!word.isEmpty() && text.contains(word)) found.put(e.getKey(), e.getValue());
                }
                return api(page(found, from, null, 0));
            }
        });
        s.on("GET", "/reward/system-tag/get-all", req -> api(List.of()));
        s.on("GET", "/reward/offer/list", req -> {
            long rewardId = Long.parseLong(req.str("rewardID", "0"));
            long entrance = Long.parseLong(req.str("entranceOfferID", "0"));
            long from = Long.parseLong(req.str("fromSort", "0"));
            synchronized (RewardApi.class) {
                return api(page(OFFERS, from, rewardId, entrance));
            }
        });
        s.on("POST", "/reward/offer/get-offer", req -> {
            synchronized (RewardApi.class) {
                Map<String, Object> offer = OFFERS.get(Long.parseLong(req.str("id", "0")));
                return offer == null ? apiError(CODE_BAD_REQUEST, "no such answer") : api(offer);
            }
        });
    }

    /** The text of an answer sent as blocks (write support, media answers): each block's title and content. */
    private static String blocksText(JsonObject b) {
        StringBuilder sb = new StringBuilder();
        if (b.has("contentBlockList") && b.get("contentBlockList").isJsonArray()) {
            for (com.google.gson.JsonElement e : b.getAsJsonArray("contentBlockList")) {
                for (String key : new String[]{"title", "content"}) {
                    JsonObject block = e.getAsJsonObject();
                    String part = block.has(key) && !block.get(key).isJsonNull() ? block.get(key).getAsString().trim() : "";
                    if (!part.isEmpty()) sb.append(sb.length() > 0 ? "\n" : "").append(part);
                }
            }
        }
        return sb.toString();
    }

    /** The answer's blocks as stored: each gets this server's contentID (the app sends "" or the chatbot's shot id), its order and its pictures' addresses. */
    private static List<Map<String, Object>> blocks(JsonObject b, Store st) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!b.has("contentBlockList") || !b.get("contentBlockList").isJsonArray()) return out;
        for (com.google.gson.JsonElement e : b.getAsJsonArray("contentBlockList")) {
            JsonObject block = e.getAsJsonObject();
            List<Map<String, Object>> images = new ArrayList<>();
            if (block.has("imageInfoList") && block.get("imageInfoList").isJsonArray()) {
                for (com.google.gson.JsonElement i : block.getAsJsonArray("imageInfoList")) {
                    String key = text(i.getAsJsonObject(), "ossKey");
                    images.add(obj("contentID", String.valueOf(++ids), "ossKey", key, "url", st.imageUrl(key), "orderNo", images.size()));
                }
            }
            JsonObject video = block.has("videoInfo") && block.get("videoInfo").isJsonObject() ? block.getAsJsonObject("videoInfo") : null;
            out.add(obj("contentID", ++ids, "orderNo", out.size(), "title", text(block, "title"),
                    "content", text(block, "content"), "imageInfoList", images,
                    "videoInfo", video == null ? null : obj("contentID", String.valueOf(ids), "videoId", text(video, "videoId"),
                            "frontImageOssKey", text(video, "frontImageOssKey"),
                            "frontImageUrl", st.imageUrl(text(video, "frontImageOssKey")))));
        }
        return out;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A copy of the reward with its most liked answer (the newest of equals) as hotOffer, if it has answers. */
    private static Map<String, Object> withHotOffer(Map<String, Object> reward) {
        Map<String, Object> hot = null;
        for (Map<String, Object> o : OFFERS.values()) {
            if (!reward.get("id").equals(o.get("rewardID"))) continue;
            if (hot == null || ((Number) o.get("likeCount")).intValue() >= ((Number) hot.get("likeCount")).intValue()) hot = o;
        }
        Map<String, Object> out = new LinkedHashMap<>(reward);
        if (hot != null) out.put("hotOffer", hot);
        return out;
    }

    /**
     * Rows newest first, older than fromSort (0: from the newest); with a rewardId only that
     * reward's answers, the entrance answer first on the first page.
     */
    private static Map<String, Object> page(Map<Long, Map<String, Object>> rows, long from, Long rewardId, long entrance) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> r : rows.values()) {
            if (rewardId == null || rewardId.equals(r.get("rewardID"))) all.add(0, r);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        if (all.remove(rows.get(entrance)) && from == 0) out.add(rows.get(entrance));
        long sort = from;
        boolean end = true;
        for (Map<String, Object> r : all) {
            long id = ((Number) r.get("id")).longValue();
            if (from != 0 && id >= from) continue;
            if (out.size() >= PAGE) {
                end = false;
                break;
            }
            Map<String, Object> row = new LinkedHashMap<>(r);
            row.put("currentTimestamp", System.currentTimeMillis());
            out.add(row);
            sort = id;
        }
        return obj("data", out, "end", end, "sort", sort, "timestamp", System.currentTimeMillis(), "total", all.size());
    }
}
