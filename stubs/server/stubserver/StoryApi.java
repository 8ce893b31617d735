// Stand-in for the app's API server: saving a story that a user writes for a role of their own.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Server.fail;
import static stubserver.Server.obj;
import static stubserver.Server.ok;

/**
 * A story (AdventureBean) joins its role's stories, so the role's page lists it and a chat can open
 * it. With stages (closedStoryStages) it is a chapter story whose goals are the stages' goals.
 */
final class StoryApi {
    static final int CODE_BAD_STORY = 4010;

    private StoryApi() {
    }

    static void register(Server s) {
        s.on("POST", "/dialogue/npc/dynamic/saveStory", req -> {
            Store.User me = req.requireUser();
            Store.Npc n = req.store().npc(req.str("npcId"));
            if (n == null || !me.id.equals(n.createUser)) return fail(SquareApi.CODE_NO_ROLE, "role not found");
            String title = req.str("storyTitle", "").trim();
            String content = req.str("storyContent", "").trim();
            String opening = req.str("storyDesc", "").trim();
            if (title.isEmpty() || content.isEmpty() || opening.isEmpty()) {
                return fail(CODE_BAD_STORY, "a story needs a title, an introduction and an opening");
            }
            Store.Story st = new Store.Story();
            synchronized (req.store()) {
                st.storyId = req.store().nextId();
                st.npcId = n.npcId;
                st.title = title;
                st.content = content;
                st.prologue = opening;
                JsonElement stages = req.json().get("closedStoryStages");
                if (stages instanceof JsonArray) {
                    for (JsonElement e : (JsonArray) stages) {
                        JsonObject stage = e.getAsJsonObject();
                        st.stageGoals.add(stage.has("stageGoal") ? stage.get("stageGoal").getAsString() : "");
                    }
                }
                if (!st.stageGoals.isEmpty()) st.storyType = 2;
                n.stories.add(st);
            }
            return ok(obj("npcId", n.npcId, "storyId", st.storyId, "storyTitle", st.title, "storyContent", st.content,
                    "storyDesc", st.prologue, "prologue", st.prologue, "privateStatus", n.privateStatus));
        });
    }
}
