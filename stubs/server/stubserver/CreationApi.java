// Stand-in for the app's API server: the AI creation studio (imports, story and inspiration records, role edits, files).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Server.fail;
import static stubserver.Server.obj;
import static stubserver.Server.ok;

/**
 * Each server keeps its own stories and inspirations, newest first. Imported or saved text becomes
 * a record; records pages are zero-based; a story's title is its first line (at most 20 chars)
 * and a record's summary its first 60 chars; details carry the text itself (fileType "1"). Empty
 * text and unknown ids are refused. A record belongs to the user who saved it, and records lists
 * only the caller's. Writing settings are article records too (type 2; the square's own are
 * seeded): article records type 1 lists the caller's stories, 2 the caller's settings, 3 every
 * setting.
 */
final class CreationApi {
    static final int CODE_EMPTY = 4001;
    static final int CODE_NOT_FOUND = 4004;

    private CreationApi() {
    }

    /** A story (article) or an inspiration record. */
    static final class Rec {
        String id;
        String title;
        String content;
        String groupTag = "";
        long time;
        int type = 1;
        String owner = "";
    }

    static void register(Server s) {
        List<Rec> stories = new ArrayList<>();
        List<Rec> inspirations = new ArrayList<>();
        Map<String, Integer> sessions = new ConcurrentHashMap<>();
        for (String setting : SQUARE_SETTINGS) add(s.store, stories, setting).type = 2;

        s.on("POST", "/dialogue/editor/article/external/save", req -> {
            Rec r = add(req, stories, req.str("content", ""));
            if (r == null) return fail(CODE_EMPTY, "content is empty");
            return ok(obj("articleId", r.id, "title", r.title, "createTimestamp", r.time));
        });
        s.on("POST", "/dialogue/editor/inspiration/external/save", req -> {
            Rec r = add(req, inspirations, req.str("content", ""));
            if (r == null) return fail(CODE_EMPTY, "content is empty");
            return ok(obj("messageId", r.id, "recordId", r.id, "content", r.content, "createTimestamp", r.time));
        });
        // A story or an inspiration that the AI edit chat wrote is kept by the id it names.
        s.on("POST", "/dialogue/editor/article/save", req -> {
            Rec r = find(stories, req.str("articleId", ""));
            if (r == null) return fail(CODE_NOT_FOUND, "no such story");
            r.owner = req.requireUser().id;
            return ok(true);
        });
        s.on("POST", "/dialogue/editor/inspiration/save", req -> {
            req.requireUser();
            Store.Msg m = reply(req.store(), req.str("messageId", ""));
            if (m == null) return fail(CODE_NOT_FOUND, "no such message");
            add(req, inspirations, m.content).groupTag = req.str("groupTag", "");
            return ok(true);
        });

        s.on("GET", "/dialogue/editor/article/records", req -> {
            int type = req.num("type", 1);
            String me = type == 2 ? req.requireUser().id : owner(req);
            List<Rec> of = new ArrayList<>();
            synchronized (CreationApi.class) {
                for (Rec r : stories) {
                    if (r.type == Math.min(type, 2) && (type == 3 || me.equals(r.owner))) of.add(r);
                }
            }
            return ok(page(req, of, true));
        });
        s.on("GET", "/dialogue/editor/inspiration/records", req -> {
            List<Rec> mine = new ArrayList<>();
            synchronized (CreationApi.class) {
                for (Rec r : inspirations) if (owner(req).equals(r.owner)) mine.add(r);
            }
            return ok(page(req, mine, false));
        });
        s.on("GET", "/dialogue/editor/article/detail", req -> {
            Rec r = find(stories, req.str("articleId", ""));
            if (r == null) return fail(CODE_NOT_FOUND, "no such story");
            return ok(obj("articleId", r.id, "title", r.title, "content", r.content, "createTimestamp", r.time, "fileType", "1"));
        });
        s.on("GET", "/dialogue/editor/inspiration/detail", req -> {
            Rec r = find(inspirations, req.str("recordId", ""));
            if (r == null) return fail(CODE_NOT_FOUND, "no such inspiration");
            return ok(obj("recordId", r.id, "content", r.content, "groupTag", r.groupTag, "createTimestamp", r.time, "fileType", "1"));
        });
        s.on("GET", "/dialogue/editor/article/delete", req -> ok(remove(stories, req.str("articleId", ""))));
        s.on("GET", "/dialogue/editor/inspiration/delete", req -> ok(remove(inspirations, req.str("recordId", ""))));

        // Role info and relations: the card must name the role.
        s.on("POST", "/tools/chatbot/npc/rewrite", req -> {
            JsonElement card = req.json().get("npcCardInfo");
            String name = card != null && card.isJsonObject() && card.getAsJsonObject().has("npcName")
                    ? card.getAsJsonObject().get("npcName").getAsString().trim() : "";
            if (name.isEmpty()) return fail(CODE_EMPTY, "role name is empty");
            return ok(true);
        });
        s.on("POST", "/tools/chatbot/npc/get/gender", req -> ok(obj("genderType", req.str("npcName", "").isEmpty() ? 0 : 1)));
        // Role image: every uploaded file gets a chatbot file id and its stored address.
        s.on("POST", "/tools/chatbot/file/upload", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            JsonElement files = req.json().get("files");
            if (files != null && files.isJsonArray()) {
                for (JsonElement f : files.getAsJsonArray()) {
                    JsonObject o = f.getAsJsonObject();
                    String oss = o.has("ossFiledId") ? o.get("ossFiledId").getAsString() : "";
                    out.add(obj("chatbotFieldId", req.store().nextId(), "width", 512, "height", 512,
                            "ossFiledId", oss, "ossFiledUrl", req.store().imageUrl(oss)));
                }
            }
            return ok(out);
        });
        s.on("POST", "/tools/chatbot/file/remove", req -> ok(true));

        // The chatbot editor: its opening tip for the business type (and record), then a session.
        s.on("GET", "/tools/chatbot/intro/writing", req -> {
            int type = req.num("bussType", 0);
            String record = req.str("bussId", "");
            String what = type == 2 ? "reward question" : type == 3 ? "answer" : "story";
            return ok("Tell me about the " + what + " you want to write" + (record.isEmpty() ? "." : " (record " + record + ")."));
        });
        s.on("POST", "/tools/chatbot/open/session", req -> {
            req.requireUser();
            int type = req.num("bussType", 0);
            if (type <= 0) return fail(CODE_EMPTY, "no business type");
            String session = req.store().nextId();
            sessions.put(session, type);
            // A reward question's session ends on its question card (type 7), whose next action sets
            // it; an answer's on its answer card (type 7 too), whose next action publishes it.
            return ok(obj("icon", "", "sessionId", session, "prologue", "What shall we write today?",
                    "textMaxLength", 1000, "inputGuidance", "Describe your idea", "genSettings", new ArrayList<>(),
                    "bussSettings", new ArrayList<>(), "actionFlow", type != 2 && type != 3 ? null : List.of(obj("type", 7,
                            "cardTitle", type == 2 ? "Reward question" : "Answer",
                            "nextAction", List.of(obj("nextType", 0, "name", type == 2 ? "Set as reward question" : "Publish answer"))))));
        });
        // The chatbot editor's reply: the model's writing on the user's message (curMessage, else the
        // whole body) and the settings sent with it, streamed as the reply's own text (<natureContent>).
        s.on("POST", "/tools/chatbot/stream/message", req -> {
            JsonObject body = req.json();
            String said = body.has("curMessage") ? WritingApi.text(body.get("curMessage"), null) : WritingApi.text(body, null);
            String answer = Llm.write((said + " " + WritingApi.text(body.get("genMessage"), null)).trim());
            String id = req.store().nextId();
            int type = sessions.getOrDefault(body.has("sessionId") ? body.get("sessionId").getAsString() : "", 0);
            String asked = body.has("historyStory") && !body.get("historyStory").getAsString().isEmpty() ? body.get("historyStory").getAsString() : said;
            // A reward question's card: the question as the user put it; an answer's: the question
            // it answers as its title, and the writing as its one chapter.
            String[] card = type == 2 ? new String[]{"<block>", "<title>", "Question", "</title>", "<content>", said, "</content>", "</block>"}
                    : type == 3 ? new String[]{"<article_title>", asked, "</article_title>", "<block>", "<title>", "Answer", "</title>",
                    "<content>", answer, "</content>", "</block>"} : new String[0];
            try (Llm.Sse sse = new Llm.Sse(req.ex)) {
                sse.send(piece(Llm.BEGIN, id));
                sse.send(piece("<natureContent>", id));
                for (String part : Llm.pieces(type == 3 ? "An answer to \"" + asked + "\":" : answer)) sse.send(piece(part, id));
                sse.send(card.length > 0 ? card(piece("</natureContent>", id)) : piece("</natureContent>", id));
                for (String part : card) sse.send(card(piece(part, id)));
                // The role image session's reply goes on to an image card (type 9) that draws the
                // look the user described (its payload, which /tools/chatbot/task/submit draws).
                if (type == 5) for (String part : new String[]{"<natureNextAttr>",
                        Server.GSON.toJson(obj("nextMsgType", 9, "natureBtnType", 0, "payload", said)), "</natureNextAttr>"}) {
                    sse.send(piece(part, id));
                }
                sse.send(piece(Llm.END, id));
            }
            return Server.WRITTEN;
        });
        // A message the editor hands on (a reward question set): kept under its id.
        Map<String, String> messages = new ConcurrentHashMap<>();
        s.on("POST", "/tools/chatbot/save/message/record", req -> {
            req.requireUser();
            String message = req.str("chatbotMessageId", "");
            if (message.isEmpty()) return fail(CODE_EMPTY, "no message");
            messages.put(message, req.json().toString());
            return ok(true);
        });
        // The deep editor: a rewrite streams the model's new version of a shot (all its text, or the
        // selected part) under a new version code; saves keep a shot's title and text, a story's
        // title, and its finished shots (each must name its shot).
        Map<String, Object> shots = new ConcurrentHashMap<>();
        Server.Route rewrite = req -> {
            String shot = req.str("shotId", "");
            if (shot.isEmpty()) return fail(CODE_EMPTY, "no shot");
            String answer = Llm.write(req.str("curMessage", "") + " " + req.str("rewriteContent", ""));
            String id = req.store().nextId();
            try (Llm.Sse sse = new Llm.Sse(req.ex)) {
                sse.send(piece(Llm.BEGIN, id));
                for (String part : Llm.pieces(answer)) sse.send(piece(part, id));
                Map<String, Object> end = piece(Llm.END, id);
                end.put("shotId", shot);
                end.put("versionCode", id);
                sse.send(end);
            }
            return Server.WRITTEN;
        };
        s.on("POST", "/tools/chatbot/shot/stream/rewrite", rewrite);
        s.on("POST", "/tools/chatbot/shot/part/streamRewrite", rewrite);
        s.on("POST", "/tools/chatbot/shot/save", req -> {
            String shot = req.str("shotId", "");
            if (shot.isEmpty()) return fail(CODE_EMPTY, "no shot");
            Map<String, Object> saved = obj("shotId", shot, "shotTitle", req.str("shotTitle", null),
                    "shotContent", req.str("shotContent", null), "versionCode", req.str("versionCode", ""));
            shots.put(shot, saved);
            return ok(saved);
        });
        s.on("POST", "/tools/chatbot/article/title", req -> {
            String title = req.str("cardTitle", "").trim();
            if (title.isEmpty() || req.str("chatbotMessageId", "").isEmpty()) return fail(CODE_EMPTY, "title is empty");
            shots.put(req.str("chatbotMessageId", ""), title);
            return ok(true);
        });
        s.on("POST", "/tools/chatbot/article/complete", req -> {
            JsonElement list = req.json().get("shotList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return fail(CODE_EMPTY, "no shots");
            for (JsonElement e : list.getAsJsonArray()) {
                if (!e.getAsJsonObject().has("shotId") || e.getAsJsonObject().get("shotId").getAsString().isEmpty()) {
                    return fail(CODE_EMPTY, "no shot");
                }
            }
            shots.put(req.str("chatbotMessageId", "") + "/shots", list);
            return ok(true);
        });

        // High settings of a session: the option groups of its business type (a role's for 4, a
        // story's else), each streamed as a tagged block (<block>, <title>, then its groups as one
        // <content_json> piece).
        s.on("POST", "/tools/chatbot/senior/setting", req -> {
            Integer type = sessions.get(req.str("sessionId", ""));
            if (type == null) return fail(CODE_NOT_FOUND, "no such session");
            String id = req.store().nextId();
            try (Llm.Sse sse = new Llm.Sse(req.ex)) {
                sse.send(piece(Llm.BEGIN, id));
                int group = 0;
                for (String[] block : type == 4 ? ROLE_SETTINGS : STORY_SETTINGS) {
                    List<Map<String, Object>> groups = new ArrayList<>();
                    for (int i = 1; i < block.length; i++) {
                        // "*" marks a group of many choices, "~" one of sample styles the user may add
                        // to, "&" the relations between the choices of the group before.
                        String[] nameAndOptions = block[i].substring(1).split("=");
                        char kind = block[i].charAt(0);
                        List<Map<String, Object>> options = new ArrayList<>();
                        group++;
                        for (String option : nameAndOptions[1].split("\\|")) {
                            String[] nameAndSample = option.split(":");
                            options.add(obj("itemType", 3, "itemId", group * 100 + options.size() + 1, "content", nameAndSample[0],
                                    "sample", nameAndSample.length > 1 ? nameAndSample[1] : null));
                        }
                        Map<String, Object> input = obj("itemType", 1, "content", "+ " + nameAndOptions[0]);
                        groups.add(kind == '&'
                                ? obj("itemType", 5, "itemId", group * 100, "refItemId", (group - 1) * 100, "content", nameAndOptions[0],
                                        "relations", options.stream().map(o -> o.get("content")).toArray(), "inputItem", input)
                                : obj("itemType", 4, "itemId", group * 100, "content", nameAndOptions[0], "max", kind == '*' ? 0 : kind == '~' ? 2 : 1,
                                        "multiChoose", kind == '*', "itemStyle", kind == '~' ? "sample" : null, "items", options,
                                        "inputItem", kind == '~' ? input : null));
                    }
                    for (String tag : new String[]{"<block>", "<title>", block[0], "</title>", "<content_json>",
                            Server.GSON.toJson(groups), "</content_json>", "</block>"}) {
                        sse.send(piece(tag, id));
                    }
                }
                sse.send(piece(Llm.END, id));
            }
            return Server.WRITTEN;
        });
    }

    /** The square's own writing settings: a title line, then the setting. */
    private static final String[] SQUARE_SETTINGS = {
            "Lighthouse letters\nA keeper finds letters from a ship lost a century ago; theme: memory, tone: quiet.",
            "Night market sleuth\nA food stall owner solves thefts at the night market; theme: justice, tone: light.",
    };

    /** Block title, then its groups as kind, "name=option|option" (an option may be "name:sample"). */
    private static final String[][] ROLE_SETTINGS = {
            {"Personality", "=Temper=gentle|bold|shy", "=Speech=formal|playful|terse"},
            {"Background", "=Era=ancient|modern|future", "=Home=city|village|sea"},
            {"Cast", "*Characters=Mira|Tom|Ada", "&Relation=friends|rivals|siblings", "~Style=Plain:Short words, no frills."},
    };
    private static final String[][] STORY_SETTINGS = {
            {"Story", "=Genre=mystery|romance|adventure", "=Tone=light|dark"},
    };

    /** One event of a chatbot stream (StreamResultData). */
    private static Map<String, Object> piece(String content, String id) {
        return obj("messageContent", content, "bussType", "model", "type", 5, "blockType", 2, "chatbotMessageId", id);
    }

    /** The event as part of a question card (type 7), its content plain text. */
    private static Map<String, Object> card(Map<String, Object> piece) {
        piece.put("type", 7);
        piece.put("blockType", 1);
        return piece;
    }

    /** A record is the caller's (none when logged out); each lists only its own. */
    private static Rec add(Server.Req req, List<Rec> list, String text) {
        Rec r = add(req.store(), list, text);
        if (r != null) r.owner = owner(req);
        return r;
    }

    private static String owner(Server.Req req) {
        return req.user() == null ? "" : req.user().id;
    }

    /** A reply of the AI edit chat (AiEditApi), by its messageId. */
    private static Store.Msg reply(Store store, String messageId) {
        synchronized (store) {
            for (Store.Dialogue d : store.dialogues.values()) {
                for (Store.Msg m : d.messages) if (m.sendType == 1 && messageId.equals(m.messageId)) return m;
            }
        }
        return null;
    }

    private static synchronized Rec add(Store store, List<Rec> list, String text) {
        String content = text == null ? "" : text.trim();
        if (content.isEmpty()) return null;
        Rec r = new Rec();
        r.id = store.nextId();
        String first = content.split("\n", 2)[0];
        r.title = first.length() > 20 ? first.substring(0, 20) : first;
        r.content = content;
        r.time = System.currentTimeMillis();
        list.add(0, r);
        return r;
    }

    private static synchronized Rec find(List<Rec> list, String id) {
        for (Rec r : list) if (r.id.equals(id)) return r;
        return null;
    }

    private static synchronized boolean remove(List<Rec> list, String id) {
        return list.remove(find(list, id));
    }

    private static synchronized Map<String, Object> page(Server.Req req, List<Rec> list, boolean story) {
        int size = Math.max(1, req.num("size", 10));
        int page = Math.max(0, req.num("page", 0));
        List<Map<String, Object>> content = new ArrayList<>();
        for (int i = page * size; i < Math.min(list.size(), (page + 1) * size); i++) {
            Rec r = list.get(i);
            String summary = r.content.length() > 60 ? r.content.substring(0, 60) : r.content;
            content.add(story
                    ? obj("articleId", r.id, "title", r.title, "summary", summary, "createTimestamp", r.time)
                    : obj("recordId", r.id, "summary", summary, "createTimestamp", r.time));
        }
        return obj("totalElements", list.size(), "totalPages", (list.size() + size - 1) / size, "size", size, "content", content);
    }
}
