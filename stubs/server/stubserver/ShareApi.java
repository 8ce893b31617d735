// Stand-in for the app's API server: what the share panel asks for (a work's link and poster data).
package stubserver;

import static stubserver.Server.api;
import static stubserver.Server.apiError;
import static stubserver.Server.obj;

/** A work's link is the app's /share/opus deep link on this server; its text is the work's title. */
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
    }
}
