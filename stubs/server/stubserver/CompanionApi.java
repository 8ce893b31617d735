// Stand-in for the app's API server: a chat's intimacy levels and invitation, and its voices (tone
// list, voice settings, clones, speech of a reply). The speech is a plain tone sequence made from
// the text, as a WAV file this server keeps.
package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Server.fail;
import static stubserver.Server.obj;
import static stubserver.Server.ok;

/**
 * Intimacy with a role is the number of messages the user sent it; each level spans a range of
 * rounds (LEVEL_ROUNDS). Voice settings, clones and the speech made so far are kept per store.
 */
final class CompanionApi {
    static final int CODE_NO_LEVEL = 4011;
    static final int CODE_NO_VOICE = 4012;
    /** The first round of levels 1..4; the last level has no end. */
    static final int[] LEVEL_ROUNDS = {0, 10, 30, 60};
    /** Built-in voices: name, description, gender (1 male, 2 female), age group. */
    static final String[][] VOICES = {
            {"aria", "Warm and bright", "2", "2"}, {"luna", "Soft and calm", "2", "1"},
            {"nova", "Lively", "2", "1"}, {"atlas", "Deep and steady", "1", "3"},
            {"kai", "Friendly", "1", "2"}, {"orion", "Bold", "1", "2"}};
    static final String[] CLONE_EMOTIONS = {"neutral", "happy", "sad"};
    static final int RATE = 16000;

    /** What this area keeps beside the store's own data. */
    static final class State {
        final Map<String, Map<String, Object>> voiceConfigs = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> clones = new LinkedHashMap<>();
        final Map<String, byte[]> audio = new LinkedHashMap<>();
        final Map<String, String> popupsSeen = new LinkedHashMap<>();
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    private CompanionApi() {
    }

    static synchronized State state(Store st) {
        return STATES.computeIfAbsent(st, k -> new State());
    }

    static void register(Server s) {
        s.on("POST", "/dialogue/intimacy/intimacyPopupList", req -> {
            Store.Npc n = req.store().npc(req.str("npcId"));
            if (n == null) return fail(SquareApi.CODE_NO_ROLE, "role not found");
            int rounds = rounds(req, n.npcId);
            List<Object> levels = new ArrayList<>();
            for (int i = 0; i < LEVEL_ROUNDS.length; i++) levels.add(level(n, i + 1));
            return ok(obj("intimacy", String.valueOf(rounds), "intimacyPopupDtoList", levels,
                    "intimacyExplain", obj("title", "Intimacy with " + n.npcName,
                            "popupContent", "Each message you send " + n.npcName + " adds one point. Levels open at "
                                    + LEVEL_ROUNDS[1] + ", " + LEVEL_ROUNDS[2] + " and " + LEVEL_ROUNDS[3] + " points.")));
        });
        s.on("POST", "/dialogue/intimacy/intimacyProductCodeQuery", req -> {
            Store.Npc n = req.store().npc(req.str("npcId"));
            if (n == null) return fail(SquareApi.CODE_NO_ROLE, "role not found");
            String code = req.str("intimacyProductCode");
            int lv = code == null || code.isEmpty() ? levelOf(rounds(req, n.npcId)) : levelOfCode(n, code);
            return lv < 1 ? fail(CODE_NO_LEVEL, "level not found") : ok(level(n, lv));
        });
        s.on("POST", "/dialogue/intimacy/editPopupStatus", req -> {
            Store.Npc n = req.store().npc(req.str("npcId"));
            if (n == null) return fail(SquareApi.CODE_NO_ROLE, "role not found");
            synchronized (state(req.store())) {
                state(req.store()).popupsSeen.put(owner(req) + "/" + n.npcId, req.str("intimacyProductCode", ""));
            }
            return ok(obj());
        });
        s.on("POST", "/dialogue/intimacy/queryPaymentStatus", req -> {
            // Paid only when the store holds that order as paid; billing here never pays by itself.
            Store.Order o = req.store().orders.get(req.str("orderNo", ""));
            int status = o != null && o.status == 1 ? 1 : 0;
            return ok(obj("npcId", req.str("npcId", ""), "intimacyProductCode", req.str("intimacyProductCode", ""),
                    "orderNo", req.str("orderNo", ""), "paymentStatus", status));
        });
        s.on("POST", "/dialogue/mgm/entrance", req -> {
            Store.Npc n = req.store().npc(req.str("npcId"));
            if (n == null) return fail(SquareApi.CODE_NO_ROLE, "role not found");
            return ok(obj("joinFlag", false, "inviteUserInfoList", List.of()));
        });
        s.on("POST", "/dialogue/mgm/getShortUrl", req -> {
            String npcId = req.str("npcId", "");
            return ok(obj("npcId", npcId, "shortUrl", req.store().baseUrl + "/s/" + owner(req) + "/" + npcId));
        });

        s.on("POST", "/voice/list", req -> {
            List<Object> list = new ArrayList<>();
            for (String[] v : VOICES) list.add(tone(req.store(), v[0], v[1], Integer.parseInt(v[2]), Integer.parseInt(v[3])));
            if (req.num("characterType", 1) == 2) {
                synchronized (state(req.store())) {
                    for (Map<String, Object> c : state(req.store()).clones.values()) {
                        if (owner(req).equals(c.get("owner"))) list.add(tone(req.store(), (String) c.get("voiceName"),
                                (String) c.get("description"), 0, 0));
                    }
                }
            }
            return ok(list);
        });
        s.on("POST", "/voice/preview", req -> {
            String name = req.str("voiceName", "");
            if (name.isEmpty()) return fail(CODE_NO_VOICE, "voice not found");
            return ok(speak(req.store(), "Hello, this is " + name + " " + req.str("emotion", ""),
                    pitch(name, req.num("gender", 0))).get("url"));
        });
        s.on("POST", "/voice/config/info", req -> ok(config(req, req.str("npcId", ""),
                req.num("npcGender", 0), req.num("userGender", 0))));
        s.on("POST", "/voice/config/set", req -> {
            String id = req.str("characterId", "");
            int type = req.num("characterType", 1);
            synchronized (state(req.store())) {
                Map<String, Object> c = state(req.store()).voiceConfigs.computeIfAbsent(owner(req) + "/" + type + "/" + id,
                        k -> configItem(id, type, null, 0));
                if (req.str("voiceName") != null) {
                    c.put("voiceName", req.str("voiceName"));
                    c.put("voiceDescription", description(req.store(), req.str("voiceName")));
                }
                if (req.str("enabled") != null) c.put("enabled", req.num("enabled", 1));
            }
            return ok(config(req, type == 2 ? id : "", 0, 0));
        });
        s.on("POST", "/voice/text/synthesize", req -> {
            JsonObject input = req.json().has("input") ? req.json().getAsJsonObject("input") : new JsonObject();
            String dialogueId = input.has("dialogueId") ? input.get("dialogueId").getAsString() : "";
            String messageId = input.has("messageId") ? input.get("messageId").getAsString() : "";
            Store.Dialogue d = req.store().dialogueById(dialogueId);
            if (d == null) return fail(ChatApi.CODE_NO_DIALOGUE, "dialogue not found");
            String text = null;
            synchronized (req.store()) {
                for (Store.Msg m : d.messages) if (m.messageId.equals(messageId)) text = m.content;
            }
            if (text == null || text.trim().isEmpty()) return fail(ChatApi.CODE_EMPTY_MESSAGE, "message is empty");
            Store.Npc n = req.store().npc(d.npcId);
            return ok(speak(req.store(), text, pitch(d.npcId, n == null ? 0 : n.genderType)));
        });
        s.on("GET", "/media/tts/*", req -> {
            byte[] wav;
            synchronized (state(req.store())) {
                wav = state(req.store()).audio.get(req.path.substring("/media/tts/".length()));
            }
            if (wav == null) return fail(CODE_NO_VOICE, "audio not found");
            req.ex.getResponseHeaders().set("Content-Type", "audio/wav");
            return wav;
        });

        s.on("POST", "/voice/custom/config", req -> {
            List<Object> list = new ArrayList<>();
            Map<String, Object> clone = clone(req, req.str("voiceName"));
            for (String e : CLONE_EMOTIONS) {
                Object url = clone == null ? null : ((Map<?, ?>) clone.get("emotions")).get(e);
                list.add(obj("description", "Read this line in a " + e + " voice", "emotion", e,
                        "promptText", "The weather is lovely today, shall we go for a walk?",
                        "required", "neutral".equals(e), "isSet", url != null, "previewUrl", url, "groupId", e));
            }
            return ok(list);
        });
        s.on("POST", "/voice/custom/add", req -> {
            String emotion = req.str("emotion", "neutral");
            String key = req.str("objectKey", "");
            if (key.isEmpty()) return fail(CODE_NO_VOICE, "no recording");
            State state = state(req.store());
            Map<String, Object> c;
            synchronized (state) {
                String name = req.str("voiceName");
                c = name == null || name.isEmpty() ? null : state.clones.get(name);
                if (c == null) {
                    name = "clone" + req.store().nextId();
                    c = obj("voiceName", name, "description", "My voice", "owner", owner(req),
                            "emotions", new LinkedHashMap<String, Object>(), "prompts", new LinkedHashMap<String, Object>());
                    state.clones.put(name, c);
                }
            }
            String url = (String) speak(req.store(), req.str("promptText", key), pitch(key, 0)).get("url");
            synchronized (state) {
                ((Map<String, Object>) c.get("emotions")).put(emotion, url);
                ((Map<String, Object>) c.get("prompts")).put(emotion, req.str("promptText", ""));
            }
            return ok(tone(req.store(), (String) c.get("voiceName"), (String) c.get("description"), 0, 0));
        });
        s.on("POST", "/voice/custom/info", req -> {
            Map<String, Object> c = clone(req, req.str("voiceName"));
            if (c == null) return fail(CODE_NO_VOICE, "voice not found");
            List<Object> voices = new ArrayList<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) c.get("emotions")).entrySet()) {
                voices.add(obj("emotion", e.getKey(), "promptText", ((Map<?, ?>) c.get("prompts")).get(e.getKey()),
                        "url", e.getValue()));
            }
            return ok(obj("description", c.get("description"), "emotionVoices", voices, "enabled", true,
                    "voiceName", c.get("voiceName")));
        });
        s.on("POST", "/voice/custom/set/description", req -> {
            Map<String, Object> c = clone(req, req.str("voiceName"));
            if (c == null) return fail(CODE_NO_VOICE, "voice not found");
            synchronized (state(req.store())) {
                c.put("description", req.str("description", ""));
            }
            return ok("ok");
        });
        s.on("POST", "/voice/custom/delete", req -> {
            Map<String, Object> c = clone(req, req.str("voiceName"));
            if (c == null) return fail(CODE_NO_VOICE, "voice not found");
            String emotion = req.str("emotion");
            synchronized (state(req.store())) {
                if (emotion == null || emotion.isEmpty()) state(req.store()).clones.remove((String) c.get("voiceName"));
                else ((Map<?, ?>) c.get("emotions")).remove(emotion);
            }
            return ok("ok");
        });
    }

    private static String owner(Server.Req req) {
        Store.User u = req.user();
        return u == null ? ChatApi.GUEST : u.id;
    }

    /** The messages the caller sent the role, over all its dialogues with it. */
    static int rounds(Server.Req req, String npcId) {
        String owner = owner(req);
        int n = 0;
        synchronized (req.store()) {
            for (Store.Dialogue d : req.store().dialoguesOf(owner)) {
                if (!d.npcId.equals(npcId)) continue;
                for (Store.Msg m : d.messages) if (m.sendType == 1) n++;
            }
        }
        return n;
    }

    /** The code of the level whose first round the caller's messages to n have just reached, or null. */
    static String levelReached(Server.Req req, Store.Npc n) {
        int rounds = rounds(req, n.npcId);
        for (int i = 1; i < LEVEL_ROUNDS.length; i++) if (rounds == LEVEL_ROUNDS[i]) return code(n, i + 1);
        return null;
    }

    static int levelOf(int rounds) {
        int lv = 1;
        for (int i = 0; i < LEVEL_ROUNDS.length; i++) if (rounds >= LEVEL_ROUNDS[i]) lv = i + 1;
        return lv;
    }

    private static int levelOfCode(Store.Npc n, String code) {
        for (int i = 1; i <= LEVEL_ROUNDS.length; i++) if (code(n, i).equals(code)) return i;
        return 0;
    }

    private static String code(Store.Npc n, int level) {
        return "inti_" + n.npcId + "_" + level;
    }

    /** IntiLevel (and IntiPopQueryResp): levels past the first are sold at a price that grows. */
    private static Map<String, Object> level(Store.Npc n, int lv) {
        int start = LEVEL_ROUNDS[lv - 1];
        String end = lv < LEVEL_ROUNDS.length ? String.valueOf(LEVEL_ROUNDS[lv]) : "-1";
        String title = n.npcName + " · level " + lv;
        return obj("amount", lv == 1 ? null : String.format(java.util.Locale.ROOT, "%.2f", lv * 1.99),
                "endRounds", end, "intimacyLevel", lv, "intimacyProductCode", code(n, lv), "languageType", "en",
                "startRounds", String.valueOf(start),
                "intimacyLevelLockPopupContent", obj("popupContent", "Chat " + start + " times with " + n.npcName + " to open it.",
                        "title", title, "unlockContent", "Locked"),
                "intimacyLevelPopupContent", obj("popupContent", n.npcName + " trusts you more now.",
                        "title", title, "unlockContent", "Unlocked"),
                "levelUpPopupContent", obj("popupContent", "You reached level " + lv + " with " + n.npcName + ".",
                        "title", title, "unlockContent", "Level up"));
    }

    private static Map<String, Object> tone(Store st, String name, String description, int gender, int age) {
        return obj("ageGroup", age, "description", description, "gender", gender, "language", "en", "name", name,
                "useCount", 0, "createTime", System.currentTimeMillis(), "roleId", null,
                "url", sample(st, name, gender));
    }

    /** The voice's sample, made once. */
    private static Object sample(Store st, String name, int gender) {
        synchronized (state(st)) {
            if (state(st).audio.containsKey("voice-" + name + ".wav")) return st.baseUrl + "/media/tts/voice-" + name + ".wav";
        }
        return speak(st, "Hello, this is " + name, pitch(name, gender), "voice-" + name + ".wav").get("url");
    }

    private static String description(Store st, String name) {
        for (String[] v : VOICES) if (v[0].equals(name)) return v[1];
        synchronized (state(st)) {
            Map<String, Object> c = state(st).clones.get(name);
            return c == null ? null : (String) c.get("description");
        }
    }

    private static Map<String, Object> clone(Server.Req req, String name) {
        synchronized (state(req.store())) {
            Map<String, Object> c = name == null ? null : state(req.store()).clones.get(name);
            return c != null && owner(req).equals(c.get("owner")) ? c : null;
        }
    }

    private static Map<String, Object> configItem(String id, int type, String voice, int gender) {
        return obj("characterId", id, "characterType", type, "enabled", 1, "voiceDescription", null,
                "voiceName", voice, "roleId", null, "gender", gender);
    }

    /** TtsConfigResp: the user's own voice (type 1, TtsToneActivity's "my" tone) and the role's (type 2), a voice by gender at first. */
    private static Map<String, Object> config(Server.Req req, String npcId, int npcGender, int userGender) {
        List<Object> items = new ArrayList<>();
        State state = state(req.store());
        synchronized (state) {
            String[] ids = {owner(req), npcId};
            int[] genders = {userGender, npcGender};
            for (int type = 1; type <= 2; type++) {
                String id = ids[type - 1];
                int g = genders[type - 1];
                String first = g == 1 ? "atlas" : "aria";
                Map<String, Object> c = state.voiceConfigs.computeIfAbsent(owner(req) + "/" + type + "/" + id,
                        k -> configItem(id, 0, first, g));
                c.put("characterType", type);
                if (c.get("voiceDescription") == null) c.put("voiceDescription", description(req.store(), (String) c.get("voiceName")));
                items.add(c);
            }
        }
        return obj("characterConfigs", items, "messageId", null, "messageText", null);
    }

    private static int pitch(String seed, int gender) {
        return (gender == 1 ? 110 : 200) + Math.floorMod(seed.hashCode(), 40);
    }

    /** TtsResp for the text: a WAV kept under /media/tts/, one short tone a character (30 s at most). */
    static Map<String, Object> speak(Store st, String text, int base) {
        return speak(st, text, base, st.nextId() + ".wav");
    }

    static Map<String, Object> speak(Store st, String text, int base, String id) {
        int perChar = RATE * 60 / 1000;
        int chars = Math.min(text.length(), 500);
        short[] pcm = new short[Math.max(1, chars) * perChar];
        for (int c = 0; c < chars; c++) {
            char ch = text.charAt(c);
            double f = Character.isWhitespace(ch) ? 0 : base + (ch % 24) * 9;
            for (int i = 0; i < perChar; i++) {
                double env = Math.min(1, Math.min(i, perChar - i) / 80.0);
                pcm[c * perChar + i] = (short) (f == 0 ? 0 : 9000 * env * Math.sin(2 * Math.PI * f * i / RATE));
            }
        }
        ByteBuffer data = ByteBuffer.allocate(pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (short v : pcm) data.putShort(v);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt(36 + data.capacity()).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(data.capacity());
        out.writeBytes(h.array());
        out.writeBytes(data.array());
        synchronized (state(st)) {
            state(st).audio.put(id, out.toByteArray());
        }
        return obj("duration", (long) pcm.length * 1000 / RATE, "url", st.baseUrl + "/media/tts/" + id);
    }
}
