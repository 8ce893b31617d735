// Stand-in for the app's API server: coin account and orders (/payment). Nothing here takes money.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Server.fail;
import static stubserver.Server.obj;
import static stubserver.Server.ok;

/**
 * Orders are kept as created, unpaid: payment would come from the store's billing, whose stand-in
 * answers unpaid, so no store order here is ever marked paid and no coins are credited. A coin purchase
 * (only of goods the catalogue sells for coins, or a paid role's unlock) is charged the catalogue's
 * coin price (a role's: its own price), refused while the balance can't cover it, and marks its order paid.
 */
final class PayApi {
    static final int STATUS_UNPAID = 0;
    static final int CODE_NO_ORDER = 5001;
    /** The app's code for too few coins (PayHelper.ERROR_CODE_XCOIN_NOT_ENOUGH): it opens the wallet. */
    static final int CODE_LOW_BALANCE = 700;
    static final int CODE_NOT_FOR_COINS = 5003;

    private PayApi() {
    }

    static void register(Server s) {
        s.on("POST", "/payment/account/accountQueryWithDetails", req -> {
            Store.User me = req.requireUser();
            String balance = String.valueOf(me.coins);
            return ok(obj("account", obj("accountNumber", me.id, "accountType", 1, "balance", balance,
                            "frozenAmount", "0", "frozenValidityAmount", "0", "id", me.id, "status", 1,
                            "totalAmount", balance, "userId", me.id, "validityBalance", "0"),
                    "hasPermanentSupplement", false, "permanentBalance", balance, "totalBalance", balance,
                    "validityBalance", "0", "validityDetails", me.coins == 0 ? List.of() : List.of(obj("accountId", me.id,
                            "id", me.id, "permanentSupplement", true, "remainingAmount", balance, "rechargeAmount", balance,
                            "sourceBusinessTypeDisplay", "Coins", "expireTime", 0, "userId", me.id))));
        });
        s.on("POST", "/payment/orders/detail/add", req -> {
            Store.User me = req.requireUser();
            JsonElement body = req.jsonElement();
            if (!body.isJsonArray() || body.getAsJsonArray().isEmpty()) return fail(CODE_NO_ORDER, "no order lines");
            List<Object> out = new ArrayList<>();
            synchronized (req.store()) {
                for (JsonElement e : body.getAsJsonArray()) {
                    JsonObject line = e.getAsJsonObject();
                    Store.Order o = new Store.Order();
                    o.id = req.store().nextId();
                    o.userId = me.id;
                    o.goodsCode = line.has("orders") && line.get("orders").isJsonObject()
                            ? str(line.getAsJsonObject("orders"), "goodsCode") : str(line, "spec");
                    o.spec = str(line, "spec");
                    o.price = line.has("price") ? line.get("price").getAsDouble() : 0;
                    o.num = line.has("num") ? line.get("num").getAsInt() : 1;
                    o.remark = str(line, "remark");
                    req.store().orders.put(o.id, o);
                    out.add(detail(o));
                }
            }
            return ok(out);
        });
        s.on("GET", "/payment/orders/status/find/orders/id", req -> {
            Store.Order o = own(req, req.str("orderId"));
            if (o == null) return fail(CODE_NO_ORDER, "order not found");
            // 2: paid and verified, as the app's payment check waits for.
            return ok(obj("orderId", o.id, "id", o.id, "updateVersion", "1", "message", o.status == 1 ? "paid" : "unpaid",
                    "status", o.status == 1 ? 2 : o.status));
        });
        s.on("POST", "/payment/orders/find", req -> {
            Store.User me = req.requireUser();
            // The subscription list asks for orderType 1 (member plans); the purchase list for all.
            String type = req.query.get("orderType");
            List<Object> content = new ArrayList<>();
            synchronized (req.store()) {
                for (Store.Order o : req.store().orders.values()) {
                    if (o.userId.equals(me.id) && (type == null || type.equals(String.valueOf(orderType(o))))) content.add(base(o));
                }
            }
            return ok(obj("content", content));
        });
        s.on("POST", "/payment/orders/transaction/confirm/coin", req -> {
            Store.User me = req.requireUser();
            Store.Order o = own(req, req.str("orderId"));
            if (o == null) return fail(CODE_NO_ORDER, "order not found");
            Object[] goods = null;
            for (Object[] g : MemberApi.FEATURE_GOODS) if (g[0].equals(o.goodsCode)) goods = g;
            // A paid role's unlock (spec: the role's id, goodsCode: its price level) costs the role's own price.
            Store.Npc role = req.store().npc(o.spec);
            Map<String, Object> sold = role == null ? null : role.goods;
            if (sold != null && !sold.get("code").equals(o.goodsCode)) sold = null;
            if (goods == null && sold == null) return fail(CODE_NOT_FOR_COINS, "not sold for coins");
            synchronized (req.store()) {
                int cost = sold != null ? (Integer) sold.get("price")
                        : (int) Math.ceil((Double) goods[2] * Math.max(1, o.num));
                if (me.coins < cost) return fail(CODE_LOW_BALANCE, "not enough coins");
                me.coins -= cost;
                o.status = 1;
            }
            return ok(true);
        });
    }

    private static Store.Order own(Server.Req req, String id) {
        Store.User me = req.requireUser();
        synchronized (req.store()) {
            Store.Order o = id == null ? null : req.store().orders.get(id);
            return o != null && o.userId.equals(me.id) ? o : null;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** OrderDetail. */
    private static Map<String, Object> detail(Store.Order o) {
        return obj("id", o.id, "spec", o.goodsCode, "num", o.num, "discount", 0.0, "price", o.price,
                "createUser", o.userId, "remark", o.remark, "createTimestamp", o.createTime, "orders", base(o));
    }

    /** 1 for a member plan (a subscription), else 0. */
    private static int orderType(Store.Order o) {
        for (Object[] g : MemberApi.MEMBER_GOODS) if (g[0].equals(o.goodsCode)) return 1;
        return 0;
    }

    /** OrderBaseInfo: a paid order carries status 2 (paid and verified), an unpaid one none. */
    private static Map<String, Object> base(Store.Order o) {
        String code = o.goodsCode == null ? "" : o.goodsCode;
        return obj("goodsCode", code, "id", o.id, "amount", o.price * o.num,
                "orderType", orderType(o), "updateVersion", "1", "createTimestamp", o.createTime,
                "goods", obj("code", code, "name", code, "multilingual", List.of(obj("goodsId", code, "name", code))),
                "statuses", o.status == 1 ? List.of(obj("status", 2)) : List.of());
    }
}
