// Stand-in for the app's API server: the language model behind replies, and the SSE stream it speaks.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Not a model: it builds each reply from the words of the request itself (the speaker's name and
 * traits, the user's text), so the same input gives the same reply. Replies stream as server-sent
 * events, one "data: {json}" event each: first a "begin---------" marker, then the text in small
 * pieces, then an "end---------" marker, which the app's stream readers wait for.
 */
final class Llm {
    static final String BEGIN = "begin---------";
    static final String END = "end---------";

    private Llm() {
    }

    /** The reply a speaker gives to text. */
    static String reply(String speaker, String traits, String text) {
        String said = text == null ? "" : text.trim().replaceAll("\\s+", " ");
        if (said.isEmpty()) {
            return "*" + speaker + " waits quietly for you to speak.*";
        }
        List<String> words = keywords(said);
        String topic = words.isEmpty() ? said : longest(words);
        StringBuilder sb = new StringBuilder();
        sb.append('*').append(speaker).append(" thinks about \"").append(clip(said, 80)).append("\".* ");
        if (said.endsWith("?") || said.endsWith("？")) {
            sb.append("You ask about ").append(topic).append(". The answer depends on what ")
                    .append(topic).append(" means to you.");
        } else {
            sb.append(capital(topic)).append("... tell me more about it.");
        }
        if (words.size() > 1) {
            sb.append(' ').append(capital(words.get(0))).append(" and ").append(words.get(words.size() - 1))
                    .append(" - I will remember both.");
        }
        if (traits != null && !traits.isEmpty()) {
            sb.append(" (").append(speaker).append(" sounds ").append(traits.split(",")[0].trim()).append(".)");
        }
        return sb.toString();
    }

    /** A piece of writing on a request: it takes up the request's own words as its theme. */
    static String write(String text) {
        String said = text == null ? "" : text.trim().replaceAll("\\s+", " ");
        if (said.isEmpty()) return "An empty page waits for its first line.";
        List<String> words = keywords(said);
        StringBuilder sb = new StringBuilder();
        sb.append(capital(words.isEmpty() ? said : words.get(0))).append(" was where it began.");
        for (int i = 1; i < words.size() && i < 6; i++) {
            sb.append(" Then came ").append(words.get(i)).append('.');
        }
        sb.append(" In the end, \"").append(clip(said, 60)).append("\" was the whole story.");
        return sb.toString();
    }

    /** Distinct words of three letters or more, in order (a run of CJK text counts as one word). */
    static List<String> keywords(String text) {
        Set<String> set = new LinkedHashSet<>();
        for (String w : text.split("[^\\p{L}\\p{N}']+")) {
            if (w.length() >= 3 || (!w.isEmpty() && Character.UnicodeScript.of(w.codePointAt(0)) == Character.UnicodeScript.HAN)) {
                set.add(w.toLowerCase());
            }
        }
        return new ArrayList<>(set);
    }

    private static String longest(List<String> words) {
        String best = words.get(0);
        for (String w : words) if (w.length() > best.length()) best = w;
        return best;
    }

    private static String capital(String w) {
        return w.isEmpty() ? w : w.substring(0, 1).toUpperCase() + w.substring(1);
    }

    private static String clip(String s, int max) {
        return s.length() <= max ? s : s.substring(0, max) + "...";
    }

    /** Splits text into the pieces streamed one event each (a few words at a time). */
    static List<String> pieces(String text) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        int words = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            cur.append(c);
            if ((c == ' ' && ++words == 3) || cur.length() >= 24) {
                out.add(cur.toString());
                cur.setLength(0);
                words = 0;
            }
        }
        if (cur.length() > 0) out.add(cur.toString());
        return out;
    }

    /** One open event stream on an exchange. */
    static final class Sse implements AutoCloseable {
        private final OutputStream out;

        Sse(HttpExchange ex) throws IOException {
            ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
            ex.getResponseHeaders().set("Cache-Control", "no-cache");
            ex.sendResponseHeaders(200, 0);
            out = ex.getResponseBody();
        }

        /** Sends one event whose data is {"code":200,"message":"success","result":result}. */
        void send(Object result) throws IOException {
            Map<String, Object> event = Server.ok(result);
            out.write(("data: " + Server.GSON.toJson(event) + "\n\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void close() throws IOException {
            out.close();
        }
    }
}
