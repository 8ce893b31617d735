// Stand-in for the app's API server: AI writing and translation streams (chatbot, editor, translate).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

import static stubserver.Server.obj;

/**
 * Each stream takes the text the request carries (every string value in its JSON body, ids left
 * out) and answers with Llm's writing on it, streamed as begin marker, pieces, end marker. Every
 * event's result carries messageContent and bussType "model" (plain text), which the chatbot,
 * editor and common stream readers all parse.
 */
final class WritingApi {
    static final String[] STREAMS = {
            "/tools/chatbot/shot/stream/rewrite",
            "/tools/chatbot/shot/part/streamRewrite",
            "/dialogue/editor/article/stream/generate",
            "/dialogue/editor/article/stream/setting",
    };

    private WritingApi() {
    }

    static void register(Server s) {
        for (String path : STREAMS) {
            s.on("POST", path, req -> stream(req, Llm.write(text(req.jsonElement(), null))));
        }
        // No translation model runs here: the text comes back marked with the target language.
        s.on("POST", "/dawn/translate/streamText", req ->
                stream(req, "[" + req.str("to", "") + "] " + req.str("text", "")));
    }

    private static Object stream(Server.Req req, String answer) throws Exception {
        String id = req.store().nextId();
        try (Llm.Sse sse = new Llm.Sse(req.ex)) {
            sse.send(piece(Llm.BEGIN, id));
            for (String piece : Llm.pieces(answer)) sse.send(piece(piece, id));
            sse.send(piece(Llm.END, id));
        }
        return Server.WRITTEN;
    }

    /** StreamResultData: one piece of text. */
    private static Map<String, Object> piece(String content, String id) {
        return obj("messageContent", content, "streamContent", content, "bussType", "model", "shotId", "",
                "type", 5, "blockType", 1, "result", "", "chatbotMessageId", id, "versionCode", "");
    }

    /** All string values of a JSON tree, in order, except those under id-like keys. */
    static String text(JsonElement e, String key) {
        if (e == null || e.isJsonNull()) return "";
        if (key != null && (key.equalsIgnoreCase("id") || key.endsWith("Id") || key.endsWith("_id") || key.equals("digest"))) {
            return "";
        }
        if (e.isJsonPrimitive()) return e.getAsJsonPrimitive().isString() ? e.getAsString() : "";
        StringBuilder sb = new StringBuilder();
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) append(sb, text(c, null));
        } else {
            JsonObject o = e.getAsJsonObject();
            Set<String> keys = o.keySet();
            for (String k : keys) append(sb, text(o.get(k), k));
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String s) {
        if (s.isEmpty()) return;
        if (sb.length() > 0) sb.append(' ');
        sb.append(s);
    }
}
