// Stand-in for the app's API server: the message centre (follow messages, read marks, system messages).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Server.api;
import static stubserver.Server.obj;

/**
 * Messages are computed from the store: a FOLLOW message for each user who follows the caller, a
 * PAY system message for each of the caller's orders. Ids are positions, newest first.
 */
final class MessageApi {

    private MessageApi() {
    }

    static void register(Server s) {
        s.on("GET", "/dawn/message/list", req -> {
            Store.User me = req.requireUser();
            Store st = req.store();
            List<Map<String, Object>> rows = new ArrayList<>();
            if ("FOLLOW".equals(req.str("msgType", "FOLLOW"))) {
                synchronized (st) {
                    for (Store.User u : st.users.values()) {
                        if (u.following.contains(me.id)) {
                            rows.add(obj("id", rows.size() + 1, "msgType", "FOLLOW", "msgStatus", "UNREAD",
                                    "content", "", "timestamp", System.currentTimeMillis() / 1000,
                                    "fromUser", obj("id", u.id, "nickname", u.nickname, "imgUrl", u.imgUrl)));
                        }
                    }
                }
            }
            return api(obj("current", 1, "obj", 0, "records", rows, "size", rows.size(), "total", rows.size()));
        });
        s.on("POST", "/dawn/message/read", req -> {
            req.requireUser();
            return api(true);
        });
        s.on("GET", "/dawn/message/system/list", req -> {
            Store.User me = req.requireUser();
            Store st = req.store();
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (st) {
                for (Store.Order o : st.orders.values()) {
                    if (!me.id.equals(o.userId)) continue;
                    rows.add(obj("id", rows.size() + 1, "msgType", "SYSTEM", "msgStatus", "UNREAD",
                            "content", o.goodsCode, "timestamp", o.createTime / 1000,
                            "sysInfo", obj("desc", o.goodsCode, "sysMsgType", "PAY", "jumpType", "", "jumpId", o.id,
                                    "msgImageUrl", "", "payInfoVO", obj())));
                }
            }
            return api(rows);
        });
    }
}
