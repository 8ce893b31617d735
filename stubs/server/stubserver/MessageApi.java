// Stand-in for the app's API server: the message centre (follow messages, read marks, system messages).
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Server.api;
import static stubserver.Server.obj;

/**
 * Messages are computed from the store: a FOLLOW message for each user who follows the caller, a
 * LIKE message for each like of the caller's posts, a PAY system message for each of the caller's
 * orders. Ids are positions; a type's unread count is what came after the caller last read it.
 */
final class MessageApi {

    /** Per user and type, how many messages there were when the user last read that type. */
    private static final Map<String, Integer> READ = new HashMap<>();

    private MessageApi() {
    }

    static void register(Server s) {
        s.on("GET", "/dawn/message/list", req -> {
            List<Map<String, Object>> rows = rows(req.store(), req.requireUser(), req.str("msgType", "FOLLOW"));
            return api(obj("current", 1, "obj", 0, "records", rows, "size", rows.size(), "total", rows.size()));
        });
        s.on("POST", "/dawn/message/read", req -> {
            Store.User me = req.requireUser();
            String type = req.json().get("msgType").getAsString();
            synchronized (READ) {
                READ.put(me.id + ":" + type, "SYSTEM".equals(type) ? systemRows(req.store(), me).size() : rows(req.store(), me, type).size());
            }
            return api(true);
        });
        s.on("GET", "/dawn/message/unread/count", req -> {
            Store.User me = req.requireUser();
            List<Map<String, Object>> counts = new ArrayList<>();
            for (String type : new String[]{"FOLLOW", "LIKE", "COMMENT_AND_AT", "SYSTEM"}) {
                int all = "SYSTEM".equals(type) ? systemRows(req.store(), me).size() : rows(req.store(), me, type).size();
                synchronized (READ) {
                    counts.add(obj("msgType", type, "count", Math.max(0, all - READ.getOrDefault(me.id + ":" + type, 0))));
                }
            }
            return api(counts);
        });
        s.on("GET", "/dawn/message/system/list", req -> api(systemRows(req.store(), req.requireUser())));
    }

    /** FOLLOW: a message for each user who follows the caller; LIKE: one for each like of the caller's posts. */
    private static List<Map<String, Object>> rows(Store st, Store.User me, String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (st) {
            if ("FOLLOW".equals(type)) {
                for (Store.User u : st.users.values()) {
                    if (u.following.contains(me.id)) rows.add(row(rows, "FOLLOW", u, null, me));
                }
            } else if ("LIKE".equals(type)) {
                for (Store.Post p : st.postList()) {
                    if (!me.id.equals(p.authorId)) continue;
                    for (String liker : p.likers) {
                        if (!liker.equals(me.id)) rows.add(row(rows, "LIKE", st.userById(liker), FeedApi.media(st, p, me), me));
                    }
                }
            }
        }
        return rows;
    }

    /** fromUser's follow flag: whether the caller follows them. */
    private static Map<String, Object> row(List<?> rows, String type, Store.User from, Object media, Store.User me) {
        return obj("id", rows.size() + 1, "msgType", type, "msgStatus", "UNREAD", "content", "",
                "timestamp", System.currentTimeMillis() / 1000, "mediaInfo", media,
                "fromUser", obj("id", from.id, "nickname", from.nickname, "imgUrl", from.imgUrl, "follow", me.following.contains(from.id)));
    }

    /** A PAY system message for each of the caller's orders. */
    private static List<Map<String, Object>> systemRows(Store st, Store.User me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (st) {
            for (Store.Order o : st.orders.values()) {
                if (!me.id.equals(o.userId)) continue;
                rows.add(obj("id", rows.size() + 1, "msgType", "SYSTEM", "msgStatus", "UNREAD",
                        "content", o.goodsCode, "timestamp", o.createTime / 1000,
                        "sysInfo", obj("desc", o.goodsCode, "sysMsgType", "PAY", "jumpType", "", "jumpId", o.id,
                                "msgImageUrl", "", "payInfoVO", obj("payOrderNo", o.id, "tradeName", o.goodsCode, "tradeDes", o.remark,
                                "payStatus", String.valueOf(o.status), "payCount", String.valueOf(o.price), "refundCount", "0"))));
            }
        }
        return rows;
    }
}
