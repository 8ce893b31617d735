// Stand-in for the app's API server: what the create-a-role screens ask before the role is saved
// (RoleApi saves it): the create config, the description labels, AI-written texts and image tasks.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Server.api;
import static stubserver.Server.fail;
import static stubserver.Server.obj;
import static stubserver.Server.ok;

/**
 * The label catalogue is this server's own; texts are written from the request's own words; an
 * image task draws four placeholder pictures named after its prompt (MediaApi).
 */
final class RoleCreateApi {
    static final int FREE_IMAGES = 5;
    private static final String[][] LABELS = {
            {"desc_kind", "Kind", "Warm and caring towards everyone"},
            {"desc_brave", "Brave", "Faces danger without hesitation"},
            {"desc_witty", "Witty", "Quick with a joke"},
            {"desc_shy", "Shy", "Quiet until trust is earned"},
            {"desc_proud", "Proud", "Never admits a mistake"},
            {"desc_curious", "Curious", "Asks about everything"},
    };
    /** taskId to its works; a user's used image count. */
    private static final Map<String, List<Map<String, Object>>> TASKS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> USED = new ConcurrentHashMap<>();
    /** The price levels a paid role may sell at: a fixed price, or the creator's own within a range. */
    private static final List<Map<String, Object>> GOODS = List.of(goods("level1", 10, 10, 10), goods("nsfwSelf", 0, 10, 1000));

    private RoleCreateApi() {
    }

    static void register(Server s) {
        s.on("GET", "/dialogue/npc/queryCreateConfig", req -> {
            req.requireUser();
            Object terms = obj("paidStatus", obj("elements", List.of(), "name", "Paid role",
                            "example", "Chatting with a paid role costs coins; the role's creator earns them."),
                    "paymentLevelCode", obj("elements", List.of(), "name", "Price",
                            "example", "Coins a user pays to unlock the role; a custom price lies within the given range."));
            return ok(obj("requestId", req.store().nextId(), "nsfwSwitch", "0", "config", terms,
                    "goodsList", GOODS));
        });
        s.on("GET", "/dialogue/npc/npcDescriptionLabels", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] l : LABELS) out.add(obj("defaultLabelId", l[0], "npcLabelTitle", l[1], "npcLabelDesc", l[2]));
            return ok(out);
        });
        s.on("POST", "/dialogue/npc/personalityDesc", req -> {
            String name = req.str("npcName", "").trim();
            if (name.isEmpty()) return fail(RoleApi.CODE_BAD_ROLE, "role name is empty");
            StringBuilder labels = new StringBuilder();
            JsonElement list = req.json().get("npcDescriptionLabel");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.has("npcLabelTitle")) labels.append(labels.length() > 0 ? ", " : "").append(o.get("npcLabelTitle").getAsString().toLowerCase());
                }
            }
            String identity = req.str("identity", "").trim();
            return ok(name + " grew up as " + (identity.isEmpty() ? "a wanderer" : identity)
                    + (labels.length() > 0 ? ", " + labels : "") + ".\\n" + name + " remembers every promise.");
        });
        s.on("POST", "/dialogue/npc/generateGenderDesc", req -> {
            String desc = req.str("imgDesc", "").trim();
            String who = req.num("genderType", 0) == 1 ? "a young man" : req.num("genderType", 0) == 2 ? "a young woman" : "a figure";
            return ok(who + (desc.isEmpty() ? "" : ", " + desc) + ", soft light, detailed portrait");
        });
        s.on("GET", "/dawn/resource/getResourceByCode", req -> {
            Store.User me = req.requireUser();
            return api(obj("id", me.id, "resourceCode", req.str("resourceCode", ""), "constraintNum", FREE_IMAGES,
                    "remaining", Math.max(0, FREE_IMAGES - USED.getOrDefault(me.id, 0))));
        });
        s.on("POST", "/tools/task/in2x/submitV2", req -> {
            Store.User me = req.requireUser();
            JsonObject args = req.json().has("arguments") ? req.json().getAsJsonObject("arguments") : new JsonObject();
            String prompt = args.has("originalPrompt") ? args.get("originalPrompt").getAsString().trim() : "";
            if (prompt.isEmpty()) return fail(RoleApi.CODE_BAD_ROLE, "image description is empty");
            String taskId = draw(req.store(), prompt, 2);
            int used = USED.merge(me.id, 1, Integer::sum);
            return ok(obj("taskId", taskId, "intervalSecond", 1, "totalTimes", FREE_IMAGES, "usedTimes", used));
        });
        // The AI studio's role image card draws the look its chat reply named (its payload); its
        // reader takes a work as drawn at status 99.
        s.on("POST", "/tools/chatbot/task/submit", req -> {
            String look = req.str("payload", "").trim();
            if (look.isEmpty()) return fail(RoleApi.CODE_BAD_ROLE, "image description is empty");
            return ok(obj("taskId", draw(req.store(), look, 99), "intervalSecond", 1));
        });
        Server.Route status = req -> {
            List<Map<String, Object>> works = TASKS.get(req.str("taskId", ""));
            if (works == null) return fail(404, "no such task");
            return ok(obj("works", works, "task", obj("status", 2)));
        };
        s.on("GET", "/tools/task/in2x/status", status);
        s.on("GET", "/tools/chatbot/task/status", status);
    }

    /** A task of four placeholder pictures named after the prompt, each drawn (the reader's done status); its id. */
    private static String draw(Store store, String prompt, int done) {
        String taskId = store.nextId();
        List<Map<String, Object>> works = new ArrayList<>();
        String name = prompt.replaceAll("[^A-Za-z0-9]+", "-");
        for (int i = 1; i <= 4; i++) {
            works.add(obj("workId", taskId + "-" + i, "resourceUrl", store.imageUrl(name + "-" + taskId + "-" + i), "status", done, "reportable", 1));
        }
        TASKS.put(taskId, works);
        return taskId;
    }

    /** What a paid role sells (PaymentLevelLabel, PayInfo): its level's goods, at the creator's own price for "nsfwSelf"; null for no level. */
    static Map<String, Object> sold(String code, String ownPrice) {
        for (Map<String, Object> g : GOODS) {
            if (g.get("code").equals(code)) return "nsfwSelf".equals(code) ? goods(code, Integer.parseInt(ownPrice), (Integer) g.get("priceMin"), (Integer) g.get("priceMax")) : g;
        }
        return null;
    }

    private static Map<String, Object> goods(String code, int price, int min, int max) {
        return obj("code", code, "currencyName", "coin", "currencyUnit", "coin", "days", 30, "daysSpec", " days",
                "price", price, "priceMax", max, "priceMin", min, "result", String.valueOf(price));
    }
}
