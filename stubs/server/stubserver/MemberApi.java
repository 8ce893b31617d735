// Stand-in for the app's API server: membership, goods, rights, wallet activities (sign-in reward) and FAQ.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Server.api;
import static stubserver.Server.fail;
import static stubserver.Server.obj;
import static stubserver.Server.ok;

/**
 * The goods catalogue: member plans (goodsType 10, roles 2 Premium and 3 PremiumPlus), coin packs
 * (goodsType 20), coin packages bought with coins (spu list) and feature packages (paged). Nothing
 * here takes money: a store purchase stays unpaid unless a test calls {@link #markPaid}; a paid plan
 * gives its coins with the membership, as a paid coin pack gives its own. Free coins
 * come from the sign-in activity (type 13, seven days in a row) and the daily check-in task (type 2),
 * each once per user and day.
 */
final class MemberApi {
    static final int CODE_NO_ACTIVITY = 5101;
    static final int SIGN_REWARD = 10;
    static final int TASK_REWARD = 5;

    /** Roles by id: code and name as the app compares them. */
    static final String[] ROLE_CODES = {"", "NormalUser", "Premium", "PremiumPlus"};

    /** Rights: code, name, and the count each role gets (-1 unlimited, 0 none). */
    static final Object[][] RIGHTS = {
            {"story.dialogue", "Story chat", new int[]{0, 5, 20, -1}},
            {"generated.image.all", "Image generation", new int[]{0, 2, 10, 30}},
            {"deep.think", "Deep thinking", new int[]{0, 0, 5, -1}},
            {"free.dialogue", "Free chat", new int[]{0, 20, -1, -1}},
    };

    /** Member plans: code, role, price (JPY), name, and the coins that come with the plan. */
    static final Object[][] MEMBER_GOODS = {
            {"premium_month", "2", 980.0, "Premium", 600},
            {"premium_plus_month", "3", 1980.0, "Premium Plus", 1500},
    };

    /** Coin packs: code, coins, price (JPY). */
    static final Object[][] COIN_GOODS = {
            {"coin_100", 100, 160.0},
            {"coin_500", 500, 750.0},
            {"coin_1200", 1200, 1700.0},
    };

    /** Feature packages bought with coins: code, name, coins, spec. */
    static final Object[][] FEATURE_GOODS = {
            {"pack_story_10", "Story chat x10", 50.0, "10 story chats"},
            {"pack_image_5", "Images x5", 80.0, "5 generated images"},
            {"pack_think_5", "Deep thinking x5", 60.0, "5 deep-thinking replies"},
    };

    private MemberApi() {
    }

    static void register(Server s) {
        s.on("GET", "/dawn/resource/v2/getAllRoleResourceList", req -> {
            List<Object> roles = new ArrayList<>();
            for (int role = 1; role <= 3; role++) {
                roles.add(obj("resourceList", rights(role), "roleCode", ROLE_CODES[role], "roleId", role,
                        "roleName", ROLE_CODES[role], "roleDescribe", ""));
            }
            return api(obj("fqaVos", faq("MEMBER"), "roleResourceVos", roles));
        });
        s.on("GET", "/dawn/sys/getFqaListByType", req -> api(faq(req.str("type", ""))));
        s.on("GET", "/dawn/resource/getResourcePostedPrice", req -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < FEATURE_GOODS.length; i++) {
                list.add(obj("postedPrice", (int) (double) (Double) FEATURE_GOODS[i][2], "resourceId", i + 1,
                        "resourceName", FEATURE_GOODS[i][1]));
            }
            return api(list);
        });
        s.on("GET", "/dawn/resource/getSoulResourceList", req -> {
            Store.User me = req.requireUser();
            // 1: rights in effect, 2: rights used up.
            boolean inEffect = req.num("queryStatus", 1) == 1;
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : rights(role(me))) {
                int remaining = (Integer) r.get("remaining");
                if (inEffect == (remaining != 0)) list.add(r);
            }
            return api(list);
        });
        s.on("GET", "/dawn/activity/getActivityBannerList", req -> api(new ArrayList<>()));
        s.on("POST", "/payment/goods/find", req -> {
            String type = req.str("goodsType");
            if ("10".equals(type)) return ok(page(memberGoods(), 0, 100));
            if ("20".equals(type)) return ok(page(coinGoods(), 0, 100));
            if (req.str("page") != null) return ok(page(featureGoods(), req.num("page", 0), req.num("limit", 30)));
            return ok(page(new ArrayList<>(), 0, 100));
        });
        s.on("POST", "/payment/goods/coin/spu/list", req -> {
            List<Object> goods = new ArrayList<>();
            for (Object[] g : FEATURE_GOODS) {
                goods.add(obj("goodsId", g[0], "goodsCode", g[0], "goodsName", g[1], "goodsSpec", g[3],
                        "goodsDaySpec", "", "image", "", "goodsCoinNum", g[2]));
            }
            return ok(List.of(obj("id", "spu_1", "name", "Packages", "image", "", "imageSpec", "", "newFlag", 0,
                    "explain", "Bought with coins", "goodsList", goods)));
        });
        s.on("POST", "/payment/orders/transaction/findLatestPurchaseToken", req -> {
            req.requireUser();
            return ok(null);
        });
        s.on("GET", "/payment/admob/rewarded/setting", req -> {
            Store.User me = req.requireUser();
            // Rewarded ads are off (there is no ad network here) unless a test turns them on: one unit, 5 a day.
            boolean on = req.store().switches.getOrDefault("rewardedAds", false);
            return ok(obj("adUnit", on ? List.of(obj("adType", "REWARDED_AD", "adUnitId", "rewarded-1", "source", "android"))
                    : List.of(), "rewardAdSetting", obj("countNum", "0", "limitNum", on ? "5" : "0",
                    "sendNum", on ? String.valueOf(TASK_REWARD) : "0", "switchFlag", on, "userId", me.id)));
        });
        s.on("POST", "/flicker/activity/list/ongoing", req -> {
            Store.User me = req.requireUser();
            return ok(obj("activities", List.of(signActivity(req.store(), me), obj("activityType", 2, "description",
                    "Check in today for " + TASK_REWARD + " coins", "id", "checkin", "periodType", 1, "rewardDescs",
                    List.of(taskReward()), "status", 1, "title", "Daily check-in")), "total", 2));
        });
        s.on("POST", "/flicker/activity/participation/status", req -> {
            Store.User me = req.requireUser();
            return ok(obj("activities", List.of(obj("activityId", "sign", "activityStatus", 1, "activityTitle",
                    "Daily sign-in", "activityType", 13, "participationStatus", signedToday(req.store(), me) ? 3 : 1,
                    "participationStatusUpdateTime", 0, "paymentDescs", List.of()), obj("activityId", "checkin",
                    "activityStatus", 1, "activityTitle", "Daily check-in", "activityType", 2, "participationStatus",
                    today().equals(req.store().signDays.get("checkin:" + me.id)) ? 3 : 1))));
        });
        s.on("POST", "/flicker/activity/invite/code", req -> {
            Store.User me = req.requireUser();
            return ok(obj("expireTime", "", "inviteCode", "IN" + me.userNo, "isValid", true));
        });
        s.on("POST", "/flicker/activity/participate", req -> {
            Store.User me = req.requireUser();
            if ("checkin".equals(req.str("activityId"))) {
                synchronized (req.store()) {
                    if (today().equals(req.store().signDays.put("checkin:" + me.id, today()))) {
                        return ok(obj("message", "already checked in today", "success", false, "rewardDesc", null));
                    }
                    me.coins += TASK_REWARD;
                    return ok(obj("message", "checked in", "success", true, "rewardDesc", taskReward()));
                }
            }
            if (!"sign".equals(req.str("activityId"))) return fail(CODE_NO_ACTIVITY, "no such activity");
            synchronized (req.store()) {
                if (signedToday(req.store(), me)) {
                    return ok(obj("message", "already signed today", "success", false, "rewardDesc", null));
                }
                int day = signedCount(req.store(), me) % 7 + 1;
                req.store().signDays.put(me.id, today() + "|" + day);
                me.coins += SIGN_REWARD;
                return ok(obj("message", "signed", "success", true, "rewardDesc", reward(String.valueOf(day), 4)));
            }
        });
    }

    /** Test hook: the store reports the order paid; its goods are then delivered. */
    static void markPaid(Store st, String orderId) {
        synchronized (st) {
            Store.Order o = st.orders.get(orderId);
            if (o == null || o.status == 1) return;
            o.status = 1;
            Store.User u = st.userById(o.userId);
            for (Object[] g : MEMBER_GOODS) {
                if (g[0].equals(o.goodsCode)) {
                    u.member = (String) g[1];
                    u.coins += (Integer) g[4];
                }
            }
            for (Object[] g : COIN_GOODS) if (g[0].equals(o.goodsCode)) u.coins += (Integer) g[1] * Math.max(1, o.num);
        }
    }

    static int role(Store.User u) {
        try {
            int r = Integer.parseInt(u.member);
            return r >= 1 && r <= 3 ? r : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** MemberBean of a user. */
    static Map<String, Object> memberBean(Store.User u) {
        int r = role(u);
        return obj("resourceList", rights(r), "expireTime", "", "roleCode", ROLE_CODES[r], "roleId", r, "scene", "",
                "roleName", ROLE_CODES[r], "roleDescribe", "", "xcoinMember", false, "hasResourceBag", false);
    }

    private static List<Map<String, Object>> rights(int role) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < RIGHTS.length; i++) {
            int n = ((int[]) RIGHTS[i][2])[role];
            list.add(obj("constraintDateType", 1, "constraintNum", n, "describeImg", "", "id", i + 1, "remaining", n,
                    "resourceCode", RIGHTS[i][0], "resourceDesc", RIGHTS[i][1], "resourceName", RIGHTS[i][1],
                    "resourceUnitType", 1, "showConstranintText", n < 0 ? "Unlimited" : String.valueOf(n),
                    "resourceInfoVos", n == 0 ? List.of() : List.of(obj("infoType", 1, "constraintNum", n, "remaining", n,
                            "resourceUnitType", 1, "constraintDateType", 1, "itemText", RIGHTS[i][1]))));
        }
        return list;
    }

    private static List<Object> faq(String type) {
        List<Object> list = new ArrayList<>();
        if ("MEMBER".equals(type)) {
            list.add(obj("id", 1, "questionTitle", "How do I cancel?", "answer", "Cancel in the store's subscriptions."));
            list.add(obj("id", 2, "questionTitle", "When do rights renew?", "answer", "Each day at midnight."));
        } else if ("WALLET".equals(type)) {
            list.add(obj("id", 3, "questionTitle", "What are coins for?", "answer", "Coins buy feature packages."));
            list.add(obj("id", 4, "questionTitle", "How do I get free coins?", "answer", "Sign in each day."));
        }
        return list;
    }

    private static Map<String, Object> good(String code, String name, String roleId, double price, Integer coins) {
        Map<String, Object> cur = obj("id", "1", "name", "JPY", "remark", "", "unit", "¥");
        Map<String, Object> g = new LinkedHashMap<>(obj("code", code, "createTimestamp", 0L, "createUser", "system",
                "id", code, "modifyTimestamp", 0L, "modifyUser", "system", "image", "", "multilingual", List.of(),
                "name", name, "orders", List.of(),
                "price", List.of(obj("cur", cur, "currency", "JPY", "goodsId", code, "price", price)),
                "roleId", roleId, "timeLimit", 30, "updateVersion", "1", "usageLimit", 0, "parentCode", ""));
        if (coins != null) {
            g.put("coin", obj("coinNum", coins, "createTimestamp", 0L, "createUser", "system",
                    "cur", obj("name", "JPY", "remark", "", "unit", "¥"), "currency", "JPY", "goodsId", code,
                    "id", code, "modifyTimestamp", 0L, "modifyUser", "system", "updateVersion", "1"));
        }
        return g;
    }

    private static List<Object> memberGoods() {
        List<Object> list = new ArrayList<>();
        for (Object[] g : MEMBER_GOODS) list.add(good((String) g[0], (String) g[3], (String) g[1], (Double) g[2], (Integer) g[4]));
        return list;
    }

    private static List<Object> coinGoods() {
        List<Object> list = new ArrayList<>();
        for (Object[] g : COIN_GOODS) {
            list.add(good((String) g[0], g[1] + " coins", "0", (Double) g[2], (Integer) g[1]));
        }
        return list;
    }

    private static List<Object> featureGoods() {
        List<Object> list = new ArrayList<>();
        for (Object[] g : FEATURE_GOODS) {
            Map<String, Object> good = good((String) g[0], (String) g[1], "0", (Double) g[2], null);
            good.put("multilingual", List.of(obj("goodsId", g[0], "language", "en", "name", g[1], "remark", g[3])));
            list.add(good);
        }
        return list;
    }

    /** GoodsInfo: one page of goods. */
    private static Map<String, Object> page(List<Object> all, int page, int size) {
        size = Math.max(1, size);
        int from = Math.min(all.size(), Math.max(0, page) * size);
        List<Object> content = all.subList(from, Math.min(all.size(), from + size));
        int pages = (all.size() + size - 1) / size;
        return obj("content", content, "empty", content.isEmpty(), "first", page <= 0, "last", page >= pages - 1,
                "number", page, "numberOfElements", content.size(), "size", size,
                "totalElements", String.valueOf(all.size()), "totalPages", pages);
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    /** signDays holds "day|count": the last day signed and the run of days it ended ("checkin:" + user id: the task's last day). */
    private static boolean signedToday(Store st, Store.User u) {
        synchronized (st) {
            String v = st.signDays.get(u.id);
            return v != null && v.startsWith(today() + "|");
        }
    }

    /** Days signed in the current run of seven; a run ends when a day is missed. */
    private static int signedCount(Store st, Store.User u) {
        synchronized (st) {
            String v = st.signDays.get(u.id);
            if (v == null) return 0;
            String[] p = v.split("\\|");
            String yesterday = java.time.LocalDate.now().minusDays(1).toString();
            if (!p[0].equals(today()) && !p[0].equals(yesterday)) return 0;
            int n = Integer.parseInt(p[1]);
            return n == 7 && !p[0].equals(today()) ? 0 : n;
        }
    }

    private static Map<String, Object> reward(String tierId, int status) {
        return obj("amount", String.valueOf(SIGN_REWARD), "desc", "Daily sign-in", "expireTime", "", "name", "Coins",
                "now", "", "picture", "", "rewardType", 1, "tierId", tierId, "unit", "coin", "status", status);
    }

    private static Map<String, Object> taskReward() {
        return obj("amount", String.valueOf(TASK_REWARD), "desc", "Daily check-in", "expireTime", "", "name", "Coins",
                "now", "", "picture", "", "rewardType", 1, "tierId", "1", "unit", "coin", "status", 1);
    }

    /** The sign-in activity (type 13): seven days, the days of the current run signed (status 4). */
    private static Map<String, Object> signActivity(Store st, Store.User u) {
        boolean signed = signedToday(st, u);
        int count = signedCount(st, u);
        List<Object> days = new ArrayList<>();
        for (int d = 1; d <= 7; d++) days.add(reward(String.valueOf(d), d <= count ? 4 : 1));
        return obj("activityType", 13, "description", "Sign in each day for " + SIGN_REWARD + " coins", "endTime", "",
                "id", "sign", "periodType", 1, "rewardDescs", days,
                "startTime", "", "status", 1, "title", "Daily sign-in", "participationStatus", signed ? 3 : 1);
    }
}
