// Stand-in for the app's API server: comments on a post or role (list, write, reply, delete, like).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Server.api;
import static stubserver.Server.apiError;
import static stubserver.Server.obj;

/**
 * Comments are kept in memory per item. A top-level comment has parentId "0"; a reply names its
 * top-level comment. A list asks for the comments under commentId ("0" for the top level), after
 * lastId, pageSize of them (10 if not given). Only the author may delete a comment.
 */
final class CommentApi {
    private static final class Comment {
        String id, itemId, parentId, userId, nickname, imgUrl;
        long createTime;
        int likeCount;
        JsonElement textList;
    }

    private static final List<Comment> COMMENTS = new ArrayList<>();

    private CommentApi() {
    }

    static void register(Server s) {
        s.on("POST", "/dawn/comment/list", req -> {
            String itemId = req.str("itemId", "");
            String parent = req.str("commentId", "0");
            String lastId = req.str("lastId", "0");
            int size = req.num("pageSize", 10);
            List<Map<String, Object>> rows = new ArrayList<>();
            int total = 0;
            int top = 0;
            synchronized (COMMENTS) {
                boolean after = "0".equals(lastId);
                for (Comment c : COMMENTS) {
                    if (!c.itemId.equals(itemId)) continue;
                    if ("0".equals(c.parentId)) top++;
                    if (!c.parentId.equals(parent)) continue;
                    total++;
                    if (!after) {
                        after = c.id.equals(lastId);
                        continue;
                    }
                    if (rows.size() < size) rows.add(row(c));
                }
            }
            return api(obj("obj", top, "total", total, "records", rows));
        });
        s.on("POST", "/dawn/comment/add", req -> {
            Store.User me = req.requireUser();
            JsonObject body = req.json();
            Comment c = new Comment();
            c.id = req.store().nextId();
            c.itemId = body.has("itemId") ? body.get("itemId").getAsString() : "";
            c.parentId = body.has("parentId") ? body.get("parentId").getAsString() : "0";
            c.textList = body.get("textList");
            c.userId = me.id;
            c.nickname = me.nickname;
            c.imgUrl = me.imgUrl;
            c.createTime = System.currentTimeMillis();
            if (c.textList == null || WritingApi.text(c.textList, null).isBlank()) {
                return apiError(400, "empty comment");
            }
            synchronized (COMMENTS) {
                COMMENTS.add(c);
            }
            return api(row(c));
        });
        s.on("POST", "/dawn/comment/del", req -> {
            Store.User me = req.requireUser();
            String id = req.str("delId", "");
            synchronized (COMMENTS) {
                Comment c = find(id);
                if (c == null) return apiError(404, "no such comment");
                if (!c.userId.equals(me.id)) return apiError(403, "not your comment");
                COMMENTS.removeIf(o -> o == c || o.parentId.equals(c.id));
            }
            return api(true);
        });
        s.on("POST", "/dawn/favorite/comment", req -> {
            if (!"COMMENT".equals(req.str("targetType", ""))) return FeedApi.favoriteWithCount(req);
            req.requireUser();
            synchronized (COMMENTS) {
                Comment c = find(req.str("targetId", ""));
                if (c == null) return apiError(404, "no such comment");
                c.likeCount = Math.max(0, c.likeCount + (req.num("actionType", 0) == 1 ? 1 : -1));
                return api(c.likeCount);
            }
        });
    }

    private static Comment find(String id) {
        for (Comment c : COMMENTS) if (c.id.equals(id)) return c;
        return null;
    }

    private static Map<String, Object> row(Comment c) {
        int sons = 0;
        for (Comment o : COMMENTS) if (o.parentId.equals(c.id)) sons++;
        return obj("id", c.id, "commentId", c.id, "userId", c.userId, "nickname", c.nickname, "imgUrl", c.imgUrl,
                "parentId", c.parentId, "sonCount", sons, "likeCount", c.likeCount, "createTime", c.createTime,
                "isFavorite", false, "textList", c.textList);
    }
}
