// Stand-in for the app's API server: the AI edit (inspiration) chat, its start and its streamed replies.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Server.obj;
import static stubserver.Server.ok;

/**
 * An inspiration session is a Dialogue of the store. Create opens one (or reopens the one a
 * recordId names, with its last reply); each send adds the user's text and streams Llm's writing
 * on everything the user has said in the session: a thinking part (bussType "deepseek") between
 * begin and end markers, then the reply, closed by an end marker of bussType "model" whose result
 * names the stored reply (messageId, groupTag, sequenceNo).
 */
final class AiEditApi {
    private AiEditApi() {
    }

    static void register(Server s) {
        s.on("POST", "/dialogue/editor/inspiration/create", req -> {
            Store st = req.store();
            Store.Dialogue d;
            synchronized (st) {
                d = st.dialogues.get(req.str("recordId", ""));
                if (d == null) {
                    d = new Store.Dialogue();
                    d.dialogueId = st.nextId();
                    d.owner = req.user() == null ? "" : req.user().id;
                    st.dialogues.put(d.dialogueId, d);
                }
            }
            String input = req.str("inputContent", "");
            Store.Msg last = d.messages.isEmpty() ? null : d.messages.get(d.messages.size() - 1);
            Object message = last == null || last.sendType != 1 ? null
                    : obj("groupTag", last.digest, "content", last.content, "messageId", last.messageId);
            return ok(obj("businessType", req.num("businessType", 1),
                    "prologue", input.isEmpty() ? "Tell me what you want to write about." : "Ideas for: " + input,
                    "dialogueId", d.dialogueId, "icon", "", "linkName", "", "key", "", "message", message));
        });
        s.on("POST", "/dialogue/editor/inspiration/stream/generate", req -> {
            Store st = req.store();
            String said = req.str("curMessage", "");
            Store.Dialogue d;
            List<String> asked = new ArrayList<>();
            Store.Msg reply = new Store.Msg();
            synchronized (st) {
                d = st.dialogues.get(req.str("dialogueId", ""));
                if (d == null) throw new Server.Fail(404, Server.fail(4004, "no such session"));
                // A rewrite's instruction shapes the new reply instead of being a new idea.
                String instruct = req.str("instruct", "").trim();
                if (!said.isEmpty() && instruct.isEmpty()) d.messages.add(msg(st, d, 0, said, req.str("digest", "")));
                for (Store.Msg m : d.messages) if (m.sendType == 0) asked.add(m.content);
                if (!instruct.isEmpty()) asked.add("(" + instruct + ")");
                reply = msg(st, d, 1, Llm.write(String.join(" ", asked)), st.nextId());
                d.messages.add(reply);
            }
            String think = "Ideas from: " + String.join(", ", Llm.keywords(String.join(" ", asked)));
            try (Llm.Sse sse = new Llm.Sse(req.ex)) {
                sse.send(piece(Llm.BEGIN, "deepseek", reply));
                for (String p : Llm.pieces(think)) sse.send(piece(p, "deepseek", reply));
                sse.send(piece(Llm.END, "deepseek", reply));
                for (String p : Llm.pieces(reply.content)) sse.send(piece(p, "model", reply));
                sse.send(piece(Llm.END, "model", reply));
            }
            return Server.WRITTEN;
        });
    }

    private static Store.Msg msg(Store st, Store.Dialogue d, int sendType, String content, String digest) {
        Store.Msg m = new Store.Msg();
        m.id = m.messageId = st.nextId();
        m.dialogueId = d.dialogueId;
        m.sendType = sendType;
        m.content = content;
        m.digest = digest;
        m.sequenceNo = d.messages.size() + 1;
        d.updateTime = m.createTime;
        return m;
    }

    /** One event's result: a piece of text and the reply it belongs to. */
    private static Map<String, Object> piece(String content, String bussType, Store.Msg reply) {
        return obj("messageContent", content, "bussType", bussType, "messageId", reply.messageId,
                "groupTag", reply.digest, "sequenceNo", String.valueOf(reply.sequenceNo));
    }
}
