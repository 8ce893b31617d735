// Stand-in for the app's API server: a user's page (their posts and likes, follows and fans, rewards).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Server.api;
import static stubserver.Server.apiError;
import static stubserver.Server.obj;

/**
 * Lists are computed from the store: a user's posts, the posts they liked, the users and roles they
 * follow and the users following them. Rewards live in RewardApi; answer lists here are empty and
 * an answer to delete is never found.
 */
final class PersonalApi {
    static final int CODE_NO_REWARD = 4101;

    private PersonalApi() {
    }

    static void register(Server s) {
        // RecordRequestBody: queryType 2 is the posts the user liked; any other, the user's own.
        s.on("POST", "/dawn/video/appPage", req -> {
            String userId = userId(req);
            List<Store.Post> list = req.num("queryType", 2) == 2
                    ? liked(req.store(), userId) : authored(req.store(), userId);
            return api(records(req, list));
        });
        // RecordRequestBodyV2: the user's own posts (this server keeps no private ones).
        s.on("POST", "/dawn/video/v2/appPage", req -> api(records(req, authored(req.store(), userId(req)))));

        // UserFollowRequest: followType 1 is the roles the user follows, 0 the users.
        s.on("POST", "/dawn/relation/follow/v2/page", req -> {
            Store st = req.store();
            Store.User u = st.userById(userId(req));
            if (u == null) return apiError(UserApi.CODE_NO_ACCOUNT, "no such user");
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (st) {
                if (req.num("followType", 0) == 1) {
                    for (Store.Npc n : st.npcs.values()) {
                        if (n.followers.contains(u.id)) rows.add(roleRow(n, req.user()));
                    }
                } else {
                    for (String id : u.following) {
                        Store.User o = st.userById(id);
                        if (o != null) rows.add(userRow(o, req.user()));
                    }
                }
            }
            return api(page(req, rows));
        });
        s.on("POST", "/dawn/relation/follower/v2/page", req -> relation(req, false));
        s.on("POST", "/dawn/relation/friend/page", req -> relation(req, true));

        s.on("GET", "/reward/offer/list-mine", req -> {
            req.requireUser();
            return api(obj("data", List.of(), "end", true, "sort", 0, "total", 0));
        });
        s.on("POST", "/reward/offer/del", req -> {
            req.requireUser();
            return apiError(CODE_NO_REWARD, "answer not found");
        });
    }

    /** The page's user: the body's userId, else the caller. */
    private static String userId(Server.Req req) {
        String id = req.str("userId", "");
        return id.isEmpty() || "0".equals(id) ? req.requireUser().id : id;
    }

    private static List<Store.Post> authored(Store st, String userId) {
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : st.postList()) if (userId.equals(p.authorId)) out.add(p);
        return out;
    }

    private static List<Store.Post> liked(Store st, String userId) {
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : st.postList()) if (p.likers.contains(userId)) out.add(p);
        return out;
    }

    /** RecordData: one page (currentPage from 1) of posts as the caller sees them. */
    private static Map<String, Object> records(Server.Req req, List<Store.Post> list) {
        int size = Math.max(1, req.num("pageSize", 10));
        int current = Math.max(1, req.num("currentPage", 1));
        List<Object> page = new ArrayList<>();
        for (int i = (current - 1) * size; i < Math.min(list.size(), current * size); i++) {
            page.add(FeedApi.media(req.store(), list.get(i), req.user()));
        }
        return obj("current", current, "obj", 0, "records", page, "size", size, "total", list.size());
    }

    /** Fans (friends: fans the user follows back), as UserFollowInfo rows. */
    private static Object relation(Server.Req req, boolean friendsOnly) {
        Store st = req.store();
        Store.User u = st.userById(userId(req));
        if (u == null) return apiError(UserApi.CODE_NO_ACCOUNT, "no such user");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (st) {
            for (Store.User o : st.users.values()) {
                if (o.following.contains(u.id) && (!friendsOnly || u.following.contains(o.id))) {
                    rows.add(userRow(o, req.user()));
                }
            }
        }
        return api(page(req, rows));
    }

    /** UserFollowInfo: one page (currentPage from 1) with the totals by kind. */
    private static Map<String, Object> page(Server.Req req, List<Map<String, Object>> rows) {
        int size = Math.max(1, req.num("pageSize", 10));
        int current = Math.max(1, req.num("currentPage", 1));
        String keyword = req.str("keyword", "").trim().toLowerCase();
        List<Map<String, Object>> hits = new ArrayList<>();
        int npcs = 0;
        for (Map<String, Object> r : rows) {
            if (!keyword.isEmpty() && !String.valueOf(r.get("name")).toLowerCase().contains(keyword)) continue;
            hits.add(r);
            if (Integer.valueOf(1).equals(r.get("followType"))) npcs++;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (current - 1) * size; i < Math.min(hits.size(), current * size); i++) out.add(hits.get(i));
        return obj("current", current, "obj", 0, "records", out, "size", size, "total", hits.size(),
                "npcTotal", npcs, "userTotal", hits.size() - npcs);
    }

    /** UserRoleInfo for a user, with follow flags from the viewer's side. */
    private static Map<String, Object> userRow(Store.User o, Store.User viewer) {
        boolean follow = viewer != null && viewer.following.contains(o.id);
        boolean mutual = follow && o.following.contains(viewer.id);
        return obj("avatarUrl", o.imgUrl, "describe", o.signature, "follow", follow, "followType", 0,
                "mutualFollow", mutual, "name", o.nickname, "id", o.id, "followedUserId", o.id,
                "subscribeStatus", 0);
    }

    /** UserRoleInfo for a role; followedUserId is the role's creator. */
    private static Map<String, Object> roleRow(Store.Npc n, Store.User viewer) {
        boolean follow = viewer != null && n.followers.contains(viewer.id);
        return obj("avatarUrl", n.profileUrl, "describe", n.intro, "follow", follow, "followType", 1,
                "mutualFollow", false, "name", n.npcName, "id", n.npcId, "followedUserId", n.createUser,
                "subscribeStatus", 0);
    }
}
