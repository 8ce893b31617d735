// Stand-in for the app's API server: what the share panel asks for (a work's link and poster data) and what a work's link opens.
package stubserver;

import com.google.gson.JsonObject;
import java.util.Map;

import static stubserver.Server.api;
import static stubserver.Server.apiError;
import static stubserver.Server.obj;

/** A work's link is the app's /share/opus deep link on this server, a short link its /share/profile one; its text is the work's title. */
final class ShareApi {
    private ShareApi() {
    }

    static void register(Server s) {
        s.on("POST", "/dawn/share", req -> {
            Store.Post p = req.store().post(req.str("targetId", ""));
            if (p == null) return apiError(1, "This work no longer exists");
            Store.User author = req.store().userById(p.authorId);
            return api(obj("coverUrl", p.image, "title", p.title, "description", p.description,
                    "nickname", author == null ? "" : author.nickname, "shareText", p.title,
                    "linkUrl", req.store().baseUrl + "/share/opus?id=" + p.id));
        });
        // What a work's link opens (ShareOpenDialog): the work as the feed shows it.
        s.on("GET", "/dawn/share/getById", req -> {
            Store.Post p = req.store().post(req.str("id", ""));
            if (p == null) return apiError(1, "This work no longer exists");
            return api(obj("mediaCacheEntity", FeedApi.media(req.store(), p, req.user()), "shareType", ""));
        });
        // A link to a role (tergetType 1), a follow-feed dynamic (4) or a reward question or its
        // answer (5); its text names the role or quotes the question.
        s.on("POST", "/dawn/share/generateLiknUrl", req -> {
            int type = req.num("tergetType", 0);
            String id = req.str("itemId", "");
            String text = "";
            if (type == 1) {
                Store.Npc n = req.store().npc(id);
                if (n == null) return apiError(1, "This role no longer exists");
                text = n.npcName;
            } else if (type == 5) {
                text = RewardApi.description(id);
                if (text == null) return apiError(1, "This question no longer exists");
            }
            String shareId = req.store().nextId();
            JsonObject d = req.json().has("dialogueShareDto") ? req.json().getAsJsonObject("dialogueShareDto") : null;
            String storyId = d != null && d.has("storyId") && !d.get("storyId").isJsonNull() ? d.get("storyId").getAsString() : null;
            req.store().shortLinks.put(shareId, obj("targetType", type, "itemId", id, "shareId", shareId, "storyId", storyId));
            return api(obj("shareText", text, "linkUrl", req.store().baseUrl + "/share/profile?shareId=" + shareId));
        });
        // What a short link opens (ShareOpenDialog reads its targetType, itemId and a shared story's or chat's storyId).
        s.on("GET", "/dawn/share/getShareMsgById", req -> {
            Map<String, Object> link = req.store().shortLinks.get(req.str("shareId", ""));
            if (link == null) return apiError(1, "This link no longer exists");
            return api(obj("targetType", link.get("targetType"), "itemId", link.get("itemId"), "shareId", link.get("shareId"),
                    "dialogueShareDto", link.get("storyId") == null ? null : obj("storyId", link.get("storyId"))));
        });
    }
}
