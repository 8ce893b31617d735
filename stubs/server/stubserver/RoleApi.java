// Stand-in for the app's API server: creating, editing, publishing and deleting one's own roles.
package stubserver;

import java.util.List;
import java.util.Map;

import static stubserver.Server.fail;
import static stubserver.Server.obj;
import static stubserver.Server.ok;

/**
 * A created role belongs to its creator; privateStatus 1 makes it public on the square. There is
 * no moderation queue here, so a role is approved (auditStatus 2, the app's RoleAuditStatus.PASS)
 * when saved. What the form sends beyond the role's own fields (extendInfo, identity, labels) is
 * kept as sent and read back by SquareApi's detail and home page; so is a paid role's price level,
 * chosen once at creation (paidStatus 1).
 */
final class RoleApi {
    static final int CODE_BAD_ROLE = 4008;

    private RoleApi() {
    }

    static void register(Server s) {
        s.on("GET", "/dialogue/npc/getRequestId", req -> ok(req.store().nextId()));
        s.on("POST", "/dialogue/npc/createNpc", req -> {
            Store.User me = req.requireUser();
            String name = req.str("npcName", "").trim();
            if (name.isEmpty()) return fail(CODE_BAD_ROLE, "role name is empty");
            String interest = req.str("interest", "").trim();
            Map<String, Object> goods = "1".equals(req.str("paidStatus"))
                    ? RoleCreateApi.sold(req.str("paymentLevelCode", ""), req.str("nsfwSelfPrice")) : null;
            Store.Npc n = req.store().addNpc(name, req.num("genderType", 0), req.str("imgDesc", ""),
                    req.str("npcCharacterDesc", ""), interest.isEmpty() ? "original" : interest.toLowerCase(), me.id);
            synchronized (req.store()) {
                n.createTime = System.currentTimeMillis();
                n.goods = goods;
                apply(req, n);
            }
            return ok(result(n, req.str("requestId", "")));
        });
        s.on("POST", "/dialogue/npc/updateNpc", req -> {
            Store.Npc n = own(req);
            if (n == null) return fail(SquareApi.CODE_NO_ROLE, "role not found");
            synchronized (req.store()) {
                n.npcName = req.str("npcName", n.npcName);
                n.genderType = req.num("genderType", n.genderType);
                n.intro = req.str("imgDesc", n.intro);
                n.character = req.str("npcCharacterDesc", n.character);
                apply(req, n);
            }
            return ok(result(n, req.str("requestId", "")));
        });
        s.on("POST", "/dialogue/npc/publishNpc", req -> {
            Store.Npc n = own(req);
            if (n == null) return fail(SquareApi.CODE_NO_ROLE, "role not found");
            synchronized (req.store()) {
                n.privateStatus = req.num("privateStatus", 1);
            }
            return ok(obj("npcId", n.npcId, "privateStatus", n.privateStatus, "auditStatus", 2,
                    "npcName", n.npcName, "stylesUrl", n.stylesUrl, "profileUrl", n.profileUrl));
        });
        s.on("POST", "/dialogue/npc/deleteNpc", req -> {
            Store.Npc n = own(req);
            if (n == null) return fail(SquareApi.CODE_NO_ROLE, "role not found");
            synchronized (req.store()) {
                req.store().npcs.remove(n.npcId);
            }
            return ok(null);
        });
    }

    /** The role the request names, when the caller created it. */
    private static Store.Npc own(Server.Req req) {
        Store.User me = req.requireUser();
        Store.Npc n = req.store().npc(req.str("npcId"));
        return n != null && me.id.equals(n.createUser) ? n : null;
    }

    private static void apply(Server.Req req, Store.Npc n) {
        String styles = req.str("stylesUrl", "");
        if (!styles.isEmpty()) n.stylesUrl = styles;
        String profile = req.str("profileUrl", "");
        if (!profile.isEmpty()) n.profileUrl = profile;
        if (req.str("privateStatus") != null) n.privateStatus = req.num("privateStatus", n.privateStatus);
        com.google.gson.JsonObject body = req.json();
        if (body.has("extendInfo")) n.extendInfo = body.get("extendInfo");
        if (body.has("npcDescriptionLabel")) n.labels = body.get("npcDescriptionLabel");
        if (body.has("identityLabel") && body.get("identityLabel").isJsonArray() && !body.getAsJsonArray("identityLabel").isEmpty()) {
            n.identity = body.getAsJsonArray("identityLabel").get(0).getAsJsonObject().get("npcLabelTitle").getAsString();
        }
        Store.Story own = n.stories.get(0);
        own.title = n.npcName;
        own.content = n.intro;
        own.prologue = "*" + n.npcName + " looks up.* Hello, I'm " + n.npcName + ". " + n.intro;
    }

    /** CreatNpcResult. */
    private static Map<String, Object> result(Store.Npc n, String requestId) {
        String created = SquareApi.time(n.createTime);
        return obj("createDevice", "", "createTimestamp", created, "createUser", n.createUser,
                "genderType", n.genderType, "id", n.npcId, "imgDesc", n.intro, "imgUrl", n.stylesUrl,
                "modifyTimestamp", SquareApi.time(System.currentTimeMillis()), "modifyUser", n.createUser,
                "name", n.npcName, "npcAudioType", 0, "npcCharacterDesc", n.character, "npcId", n.npcId,
                "npcIntro", n.intro, "npcName", n.npcName, "privateStatus", n.privateStatus,
                "referencePosition", "", "referencePositionArray", List.of(), "requestId", requestId,
                "storyId", n.npcId, "storyUrl", n.stylesUrl, "stylesImageId", n.npcId,
                "stylesUrl", n.stylesUrl, "updateVersion", "1", "userDesc", "");
    }
}
