// Stand-in for the app's API server: the "my" tab (own roles, counts, membership state).
package stubserver;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Server.api;
import static stubserver.Server.obj;
import static stubserver.Server.ok;

/**
 * Counts and lists are taken from the store: the roles a user created and their followers and
 * chats. Membership comes from MemberApi: a normal user until a test marks a member order paid.
 */
final class MyApi {
    private MyApi() {
    }

    static void register(Server s) {
        s.on("GET", "/dawn/resource/v2/getCurrUserResource", req -> {
            return api(MemberApi.memberBean(req.requireUser()));
        });
        s.on("POST", "/dialogue/npc/pubOrPrivateCount", req -> {
            Store.User me = req.requireUser();
            int pub = 0;
            int priv = 0;
            for (Store.Npc n : created(req.store(), me.id)) {
                if (n.privateStatus == 1) pub++;
                else priv++;
            }
            return ok(obj("publicCount", pub, "privateCount", priv));
        });
        s.on("POST", "/dialogue/npc/createNpcList", req -> ok(roles(req, req.requireUser().id, null)));
        s.on("POST", "/dialogue/npc/personalCenterNpcList", req -> {
            String owner = req.str("createUser");
            if (owner == null || owner.isEmpty()) owner = req.requireUser().id;
            Store.User me = req.user();
            // Others see only a user's public roles.
            Integer status = me != null && me.id.equals(owner) ? (req.str("privateStatus") == null ? null
                    : req.num("privateStatus", 1)) : Integer.valueOf(1);
            return ok(roles(req, owner, status));
        });
        s.on("POST", "/dialogue/npc/dynamic/dynamicCountAll", req -> ok("0"));
        s.on("GET", "/reward/reward/statistics", req -> {
            String id = req.str("userID");
            if (id == null || id.isEmpty()) id = req.requireUser().id;
            return api(obj("rewardCount", 0, "offerCount", 0, "sparkCount", 0,
                    "articleCount", created(req.store(), id).size()));
        });
    }

    static List<Store.Npc> created(Store st, String userId) {
        List<Store.Npc> list = new ArrayList<>();
        synchronized (st) {
            for (Store.Npc n : st.npcs.values()) if (userId.equals(n.createUser)) list.add(n);
        }
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return list;
    }

    /** RoleResponse: a page of CreateRoleBean. */
    private static Object roles(Server.Req req, String owner, Integer privateStatus) {
        List<Store.Npc> all = created(req.store(), owner);
        if (privateStatus != null) all.removeIf(n -> n.privateStatus != privateStatus);
        int size = Math.max(1, req.num("size", 20));
        int page = Math.max(0, req.num("page", 0));
        List<Object> content = new ArrayList<>();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            Store.Npc n = all.get(i);
            content.add(obj("npcId", n.npcId, "npcName", n.npcName, "profileUrl", n.profileUrl,
                    "stylesUrl", n.stylesUrl, "publishTimestamp", String.valueOf(n.createTime),
                    "createTimestamp", n.createTime, "followCount", n.followers.size(), "connectCount", n.chats,
                    "privateStatus", n.privateStatus, "auditStatus", 2, "isEnd", i == all.size() - 1,
                    "paidStatus", n.goods == null ? 0 : 1));
        }
        return obj("totalElements", all.size(), "totalPages", (all.size() + size - 1) / size,
                "size", size, "content", content);
    }
}
