// Stand-in for the app's API server: the square (role lists, tags, rank entrance, role details, story templates).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Server.api;
import static stubserver.Server.fail;
import static stubserver.Server.obj;
import static stubserver.Server.ok;

/**
 * Lists are paged from the roles the store holds. "Recommended" (type 1) ranks roles whose
 * category matches the roles in the recent chats the app sends, then by popularity; "hot"
 * (type 2) ranks by popularity (chats and followers), newest first on ties.
 */
final class SquareApi {
    static final int TYPE_RECOMMEND = 1;
    static final int TYPE_HOT = 2;
    static final int CODE_NO_ROLE = 4004;

    private SquareApi() {
    }

    static void register(Server s) {
        s.on("POST", "/dialogue/dialogue/queryCardRecommendedNpsList", req -> {
            Store.User me = req.user();
            List<Store.Npc> list = ranked(req.store(), TYPE_RECOMMEND, null, me == null ? null : genderOf(me), chattedNpcs(req));
            return ok(obj("content", page(req, list, me)));
        });
        s.on("POST", "/dialogue/dialogue/queryNpsList", req -> {
            int type = req.num("type", req.num("searchType", TYPE_HOT));
            String category = req.str("npcCategoryLabelCode");
            Integer gender = req.str("genderType") == null ? null : req.num("genderType", 0);
            List<Store.Npc> list = ranked(req.store(), type, category, gender, chattedNpcs(req));
            return ok(obj("content", page(req, list, req.user())));
        });
        s.on("GET", "/dialogue/dialogue/npcCategoryLabels", req -> {
            Set<String> categories = new LinkedHashSet<>();
            for (Store.Npc n : req.store().publicNpcs()) categories.add(n.category);
            List<Object> labels = new ArrayList<>();
            for (String c : categories) {
                labels.add(obj("defaultLabelId", c, "npcLabelTitle", title(c), "type", TYPE_HOT));
            }
            return ok(obj(
                    "genderTypes", List.of(obj("description", "Male", "genderType", 1),
                            obj("description", "Female", "genderType", 2)),
                    "npcCategoryLabels", labels,
                    "heatConfigurations", List.of(obj("check", true, "description", "Recommended", "type", TYPE_RECOMMEND),
                            obj("check", false, "description", "Popular", "type", TYPE_HOT))));
        });
        s.on("POST", "/flicker/leaderboard/npc/update", req -> {
            long latest = 0;
            for (Store.Npc n : req.store().publicNpcs()) latest = Math.max(latest, n.createTime);
            // The board counts as updated when a role was published in the last day.
            boolean fresh = System.currentTimeMillis() - latest < 24 * 3600_000L;
            return ok(obj("hasUpdate", fresh, "latestUpdateTime", String.valueOf(latest),
                    "redirectUrl", null, "showNotificationDot", fresh));
        });
        s.on("POST", "/dialogue/npc/queryNpcDetail", req -> {
            Store.Npc n = req.store().npc(req.str("npcId"));
            if (n == null || !visible(n, req.user())) return fail(CODE_NO_ROLE, "role not found");
            return ok(detail(n));
        });
        s.on("POST", "/dialogue/dialogue/queryHomePageNps", req -> {
            Store.Npc n = req.store().npc(req.str("npcId"));
            if (n == null || !visible(n, req.user())) return fail(CODE_NO_ROLE, "role not found");
            return ok(homePage(req.store(), n, req.user()));
        });
        // A role's pictures for its image list (pages from 1): its style and its profile picture.
        s.on("POST", "/dialogue/npc/dynamic/queryImage", req -> {
            Store.Npc n = req.store().npc(req.str("npcId"));
            if (n == null || !visible(n, req.user())) return fail(CODE_NO_ROLE, "role not found");
            List<String> urls = new ArrayList<>(new LinkedHashSet<>(java.util.Arrays.asList(n.stylesUrl, n.profileUrl)));
            urls.remove(null);
            int size = Math.max(1, req.num("size", 30));
            int from = (Math.max(1, req.num("page", 1)) - 1) * size;
            List<Object> content = new ArrayList<>();
            for (int i = from; i < Math.min(urls.size(), from + size); i++) {
                content.add(obj("id", i + 1, "npcId", n.npcId, "imageUrl", urls.get(i), "mediaType", 0));
            }
            return ok(obj("content", content));
        });
        // A role's goods for the unlock dialog (NpcPayResp): a paid role's price level, and the
        // viewer's unlock.
        s.on("POST", "/dialogue/npc/queryGoodInfo", req -> {
            Store.Npc n = req.store().npc(req.str("npcId"));
            if (n == null || !visible(n, req.user())) return fail(CODE_NO_ROLE, "role not found");
            long expiry = accessExpiry(req.store(), n, req.user());
            return ok(obj("npcId", n.npcId, "npcName", n.npcName, "image", obj("imageUrl", n.stylesUrl),
                    "nsfwStatus", 0, "paidStatus", n.goods == null ? 0 : 1, "paidNsfwGoodsDto", n.goods,
                    "paymentLevelCode", n.goods == null ? null : n.goods.get("code"),
                    "subscribeStatus", subscribeStatus(expiry), "accessExpiry", expiry,
                    "systemTime", System.currentTimeMillis()));
        });
        // Story templates (StoryListData): the stories of the public roles, most used first.
        s.on("GET", "/dawn/story/sealed/template/list", req -> {
            List<Object> out = new ArrayList<>();
            for (Store.Npc n : ranked(req.store(), TYPE_HOT, null, null, List.of())) {
                for (Store.Story st : n.stories) {
                    out.add(obj("id", st.storyId, "templateTitle", st.title, "templateDesc", st.content,
                            "templateTagList", List.of(obj("tagName", title(n.category), "id", 1)),
                            "chapterCount", 1, "usedCount", n.chats, "imgUrl", n.stylesUrl,
                            "storyTitle", st.title, "openingOfStory", st.prologue, "storyDesc", st.content));
                }
            }
            return api(out);
        });
    }

    static boolean visible(Store.Npc n, Store.User viewer) {
        return n.privateStatus == 1 || (viewer != null && viewer.id.equals(n.createUser));
    }

    private static Integer genderOf(Store.User u) {
        // genderPref 1 or 2 asks for roles of that gender; 3 (the default) for all.
        return u.genderPref == 1 || u.genderPref == 2 ? u.genderPref : null;
    }

    /** Role ids named in the request's recent-chat log ("messages": [{npc_id, ...}]). */
    private static List<String> chattedNpcs(Server.Req req) {
        List<String> ids = new ArrayList<>();
        JsonElement messages = req.json().get("messages");
        if (messages instanceof JsonArray) {
            for (JsonElement m : (JsonArray) messages) {
                if (m.isJsonObject() && m.getAsJsonObject().has("npc_id") && !m.getAsJsonObject().get("npc_id").isJsonNull()) {
                    ids.add(m.getAsJsonObject().get("npc_id").getAsString());
                }
            }
        }
        return ids;
    }

    static List<Store.Npc> ranked(Store st, int type, String category, Integer gender, List<String> chatted) {
        List<Store.Npc> list = new ArrayList<>();
        Map<String, Integer> affinity = new HashMap<>();
        synchronized (st) {
            for (String id : chatted) {
                Store.Npc n = st.npcs.get(id);
                if (n != null) affinity.merge(n.category, 1, Integer::sum);
            }
            for (Store.Npc n : st.publicNpcs()) {
                if (category != null && !category.isEmpty() && !category.equals(n.category)) continue;
                if (gender != null && n.genderType != gender) continue;
                list.add(n);
            }
        }
        Comparator<Store.Npc> hot = Comparator.comparingInt((Store.Npc n) -> n.chats + n.followers.size()).reversed()
                .thenComparing(Comparator.comparingLong((Store.Npc n) -> n.createTime).reversed());
        if (type == TYPE_RECOMMEND) {
            list.sort(Comparator.comparingInt((Store.Npc n) -> affinity.getOrDefault(n.category, 0)).reversed().thenComparing(hot));
        } else {
            list.sort(hot);
        }
        return list;
    }

    /** The page of roles the query's page (0-based) and size select, as Role beans. */
    private static List<Object> page(Server.Req req, List<Store.Npc> list, Store.User viewer) {
        int size = Math.max(1, req.num("size", req.num("pageSize", 10)));
        int page = Math.max(0, req.num("page", 0));
        List<Object> out = new ArrayList<>();
        for (int i = page * size; i < Math.min(list.size(), (page + 1) * size); i++) {
            out.add(role(req.store(), list.get(i), viewer));
        }
        return out;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String title(String category) {
        return Character.toUpperCase(category.charAt(0)) + category.substring(1);
    }

    static String creatorName(Store st, Store.Npc n) {
        Store.User u = st.userById(n.createUser);
        return u == null ? "" : u.nickname;
    }

    static List<Object> stories(Store.Npc n) {
        List<Object> list = new ArrayList<>();
        for (Store.Story s : n.stories) {
            list.add(obj("npcId", n.npcId, "storyContent", s.content, "storyDesc", s.content,
                    "storyId", s.storyId, "storyImages", List.of(obj("imageUrl", n.stylesUrl)),
                    "auditStatus", 1, "storyTitle", s.title, "storyType", s.storyType,
                    "privateStatus", n.privateStatus, "prologue", s.prologue, "storyEnding", null,
                    "storyStatus", 1, "templateId", null, "closedStoryStages", stages(n, s), "isCustom", 0));
        }
        return list;
    }

    /** A chapter story's chapters (Chapter): goal, cover, order, summary. */
    static List<Object> stages(Store.Npc n, Store.Story s) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < s.stageGoals.size(); i++) {
            list.add(obj("stageGoal", s.stageGoals.get(i), "stageImage", n.stylesUrl, "stageOrder", i + 1,
                    "stageSummary", "Chapter " + (i + 1) + ": " + s.stageGoals.get(i)));
        }
        return list;
    }

    static List<Object> descLabels(Store.Npc n) {
        List<Object> list = new ArrayList<>();
        for (String trait : n.character.split(",\\s*")) {
            list.add(obj("npcId", n.npcId, "npcLabelTitle", trait, "npcLabelDesc", trait, "labelStatus", 1));
        }
        return list;
    }

    private static Map<String, Object> image(Store.Npc n) {
        String created = time(n.createTime);
        return obj("createTimestamp", created, "createUser", n.createUser, "id", n.npcId, "imageId", n.npcId,
                "imageSourceId", n.npcId, "imageType", 1, "imageUrl", n.stylesUrl, "modifyTimestamp", created,
                "modifyUser", n.createUser, "npcId", n.npcId, "updateVersion", "1", "imageMetadata", "",
                "mediaType", 1);
    }

    /** The Role bean of the square lists. */
    static Map<String, Object> role(Store st, Store.Npc n, Store.User viewer) {
        String created = time(n.createTime);
        boolean following = viewer != null && n.followers.contains(viewer.id);
        return obj("createDevice", "", "createTimestamp", created, "createUser", n.createUser,
                "genderType", n.genderType, "followStatus", following ? 1 : 0, "followCount", n.followers.size(),
                "id", n.npcId, "imgDesc", n.intro, "imgUrl", n.stylesUrl, "modifyTimestamp", created,
                "modifyUser", n.createUser, "npcAudioType", 0, "npcCharacterDesc", n.character,
                "npcId", n.npcId, "npcImages", List.of(image(n)), "npcIntro", n.intro, "npcName", n.npcName,
                "privateStatus", n.privateStatus, "referencePosition", "", "stories", stories(n),
                "storyId", n.npcId, "storyUrl", n.stylesUrl, "stylesImageId", n.npcId, "stylesUrl", n.stylesUrl,
                "updateVersion", "1", "nickname", creatorName(st, n), "userImgUrl", "",
                "identityLabel", List.of(obj("npcId", n.npcId, "npcLabelTitle", identity(n), "labelStatus", 1)),
                "profileUrl", n.profileUrl, "npcDescLabel", descLabels(n), "npcDescriptionLabel", descLabels(n),
                "supportDeepSeekStoryIdList", List.of(), "userBadge", "", "userLevel", "", "paidStatus", n.goods == null ? 0 : 1,
                "npcDecorations", List.of());
    }

    /** When the viewer's unlock of a paid role ends (ms): its last paid order for the role plus the goods' days; 0 if none. */
    static long accessExpiry(Store st, Store.Npc n, Store.User viewer) {
        long end = 0;
        if (n.goods == null || viewer == null) return end;
        synchronized (st) {
            for (Store.Order o : st.orders.values()) {
                if (o.status == 1 && o.userId.equals(viewer.id) && n.npcId.equals(o.spec)) {
                    end = Math.max(end, o.createTime + (Integer) n.goods.get("days") * 24 * 3600_000L);
                }
            }
        }
        return end;
    }

    /** The viewer's unlock: 0 none, 1 while its days last, 2 expired. */
    static int subscribeStatus(long expiry) {
        return expiry == 0 ? 0 : expiry > System.currentTimeMillis() ? 1 : 2;
    }

    /** The identity label's title: the creator's, else the category's. */
    static String identity(Store.Npc n) {
        return n.identity != null ? n.identity : title(n.category);
    }

    /** QueryNpcDetailBean. */
    static Map<String, Object> detail(Store.Npc n) {
        List<Object> labels = new ArrayList<>();
        for (String trait : n.character.split(",\\s*")) {
            labels.add(obj("defaultLabelId", trait, "npcLabelDesc", trait, "npcLabelTitle", trait));
        }
        return obj("auditStatus", 2, "createTimestamp", n.createTime, "genderType", n.genderType,
                "identityLabel", obj("npcLabelDesc", identity(n), "npcLabelTitle", identity(n), "sortNo", "1"),
                "imgDesc", n.intro, "interest", "", "languageType", 1, "npcCategoryCode", n.category,
                "npcDescriptionLabel", n.labels != null ? n.labels : labels, "npcId", n.npcId, "npcName", n.npcName,
                "privateStatus", n.privateStatus, "profileUrl", n.profileUrl, "publishTimestamp", n.createTime,
                "stylesUrl", n.stylesUrl, "npcCharacterDesc", n.character,
                "extendInfo", n.extendInfo != null ? n.extendInfo : obj("lifeExperience", n.intro, "personality", n.character),
                "goodsList", List.of(), "nsfwStatus", "0", "paidStatus", n.goods == null ? "0" : "1", "originalWork", "");
    }

    /** QueryHomePageNpsBean: a role's profile page with the viewer's follow state. */
    static Map<String, Object> homePage(Store st, Store.Npc n, Store.User viewer) {
        Map<String, Object> m = role(st, n, viewer);
        String created = time(n.createTime);
        String intimacy = "0";
        if (viewer != null) {
            int sent = 0;
            for (Store.Dialogue d : st.dialoguesOf(viewer.id)) {
                if (d.npcId.equals(n.npcId)) sent += d.messages.size() / 2;
            }
            intimacy = String.valueOf(sent);
        }
        m.put("imageTotal", 1);
        m.put("aboutMe", n.intro);
        m.put("birthdayTimestamp", n.createTime);
        m.put("createUser", n.createUser);
        m.put("eventStory", n.intro);
        m.put("images", List.of(image(n)));
        m.put("interest", "");
        m.put("introduction", n.intro);
        m.put("modifyTimestamp", created);
        m.put("identityLabel", List.of(obj("bgUrl", "", "createTimestamp", created, "createUser", n.createUser,
                "id", n.npcId, "labelStatus", 1, "labelType", "identity", "modifyTimestamp", created,
                "modifyUser", n.createUser, "npcId", n.npcId, "npcLabelId", n.category,
                "npcLabelTitle", identity(n), "sortNo", "1", "updateVersion", "1",
                "npcLabelDesc", identity(n))));
        m.put("auditStatus", 2); // approved, in the app's codes (RoleAuditStatus.PASS)
        m.put("intimacy", intimacy);
        m.put("nsfwStatus", 0);
        long expiry = accessExpiry(st, n, viewer);
        m.put("paymentLevelCode", n.goods == null ? null : n.goods.get("code"));
        m.put("paymentLevelLabel", n.goods);
        m.put("accessExpiry", expiry);
        m.put("systemTime", System.currentTimeMillis()); // ms, as accessExpiry: the page counts the days between them
        m.put("subscribeStatus", subscribeStatus(expiry));
        m.put("logicalDeleted", 0);
        m.put("originalWork", 0);
        return m;
    }
}
