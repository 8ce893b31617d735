// Stand-in for the app's API server: dialogues with roles (open, send, streamed reply, history).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Server.fail;
import static stubserver.Server.obj;
import static stubserver.Server.ok;

/**
 * A dialogue belongs to the logged-in user (or, on the /dialogue/denyAuth/ paths, to the shared
 * guest) and holds the messages in sequence 1, 2, ... Each send stores the user's message and the
 * role's reply, which Llm makes from the sent text. A send to a paid role is refused (902) unless the
 * sender created it or holds an unexpired paid order for it.
 */
final class ChatApi {
    static final String GUEST = "guest";
    static final int CODE_NO_DIALOGUE = 4005;
    static final int CODE_EMPTY_MESSAGE = 4006;
    /** The app's CODE_NPC_UN_PAY: the role is paid and the sender hasn't unlocked it (the chat opens the unlock). */
    static final int CODE_NPC_UN_PAY = 902;
    static final int PAGE = 20;

    private ChatApi() {
    }

    static void register(Server s) {
        for (String area : new String[]{"/dialogue/dialogue/", "/dialogue/denyAuth/"}) {
            boolean guest = area.contains("denyAuth");
            s.on("POST", area + "openDialogue", req -> open(req, owner(req, guest)));
            s.on("POST", area + "dialogueSendMessage", req -> send(req, owner(req, guest), false));
            s.on("POST", area + "dialogueStreamSendMessage", req -> send(req, owner(req, guest), true));
            s.on("POST", area + "queryDialogueMessage", req -> history(req, owner(req, guest)));
        }
        s.on("POST", "/dialogue/dialogue/queryDialogueMessageLimit", req -> history(req, owner(req, false)));
        s.on("POST", "/dialogue/dialogue/closeDialogue", req -> {
            Store.Dialogue d = own(req, owner(req, false));
            return d == null ? fail(CODE_NO_DIALOGUE, "dialogue not found") : ok(obj());
        });
        s.on("POST", "/dialogue/dialogue/messageDelete", req -> {
            Store.Dialogue d = own(req, owner(req, false));
            if (d == null) return fail(CODE_NO_DIALOGUE, "dialogue not found");
            String digest = req.str("digest", "");
            synchronized (req.store()) {
                d.messages.removeIf(m -> m.digest.equals(digest));
                for (int i = 0; i < d.messages.size(); i++) d.messages.get(i).sequenceNo = i + 1;
            }
            return ok(null);
        });
        s.on("POST", "/dialogue/dialogue/messageModification", req -> {
            Store.Dialogue d = own(req, owner(req, false));
            if (d == null) return fail(CODE_NO_DIALOGUE, "dialogue not found");
            String id = req.str("modelMessageId", "");
            synchronized (req.store()) {
                for (Store.Msg m : d.messages) {
                    if (m.messageId.equals(id) && m.sendType == 0) {
                        m.content = req.str("message", m.content);
                        return ok(message(req.store(), d, m));
                    }
                }
            }
            return fail(CODE_NO_DIALOGUE, "message not found");
        });
        s.on("POST", "/dialogue/dialogue/queryUserNpc", req -> {
            Store.User me = req.requireUser();
            Map<String, String> p = profile(req.store(), me, req.str("npcId", ""));
            return ok(profileValue(me, req.str("npcId", ""), p));
        });
        s.on("POST", "/dialogue/dialogue/editMyProfile", req -> {
            Store.User me = req.requireUser();
            synchronized (req.store()) {
                Map<String, String> p = profile(req.store(), me, req.str("npcId", ""));
                for (String k : new String[]{"name", "userDesc", "storyStyle", "chapterLength",
                        "personalPerspective", "sex", "customization", "memorySwitch", "storyStyleCustom"}) {
                    String v = req.str(k);
                    if (v != null) p.put(k, v);
                }
            }
            return ok(obj());
        });
        // A custom writing style: the text the user wrote is kept for the role's chats.
        s.on("POST", "/dialogue/dialogue/storyStyleModelEnhance", req -> {
            Store.User me = req.requireUser();
            String style = req.str("storyStyleCustom", "").trim();
            if (style.isEmpty()) return fail(CODE_EMPTY_MESSAGE, "style is empty");
            synchronized (req.store()) {
                profile(req.store(), me, req.str("npcId", "")).put("storyStyleCustom", style);
            }
            return ok(obj());
        });
        s.on("POST", "/dialogue/dialogue/queryDialogueList", req -> {
            Store.User me = req.requireUser();
            List<Store.Dialogue> all = req.store().dialoguesOf(me.id);
            int size = Math.max(1, req.num("size", 10));
            int page = Math.max(0, req.num("page", 0));
            List<Object> content = new ArrayList<>();
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
                content.add(dialogueItem(req.store(), all.get(i)));
            }
            return ok(pageOf(content, page, size, all.size()));
        });
    }

    private static String owner(Server.Req req, boolean guest) {
        return guest ? GUEST : req.requireUser().id;
    }

    /** The dialogue the request names by id, when it belongs to owner. */
    private static Store.Dialogue own(Server.Req req, String owner) {
        Store.Dialogue d = req.store().dialogueById(req.str("dialogueId"));
        return d != null && d.owner.equals(owner) ? d : null;
    }

    private static Object open(Server.Req req, String owner) {
        Store st = req.store();
        Store.Npc n = st.npc(req.str("npcId"));
        if (n == null || !SquareApi.visible(n, req.user())) return fail(SquareApi.CODE_NO_ROLE, "role not found");
        Store.Story story = st.story(n, req.str("storyId", n.npcId));
        Store.Dialogue d = st.dialogue(owner, n.npcId, story.storyId);
        return ok(openResp(st, d, n, story));
    }

    /** ChatOpenResp. */
    static Map<String, Object> openResp(Store st, Store.Dialogue d, Store.Npc n, Store.Story story) {
        String created = SquareApi.time(d.createTime);
        List<Object> stories = SquareApi.stories(n);
        Object storyBean = stories.get(n.stories.indexOf(story));
        return obj("createTimestamp", created, "createUser", d.owner, "dalogueMessageNums", String.valueOf(d.messages.size()),
                "dialogueId", d.dialogueId, "id", d.dialogueId, "isTop", 0, "modifyTimestamp", SquareApi.time(d.updateTime),
                "modifyUser", d.owner,
                "npc", obj("createUser", n.createUser, "genderType", n.genderType, "name", n.npcName,
                        "npcIntro", n.intro, "npcName", n.npcName, "privateStatus", n.privateStatus,
                        "storyId", n.npcId, "stylesUrl", n.stylesUrl, "userDesc", "", "isPopup", 0,
                        "intimacyProductCode", null, "profileUrl", n.profileUrl, "auditStatus", 2,
                        "supportDeepSeekStoryIdList", List.of(), "logicalDeleted", 0, "stories", stories),
                "npcId", n.npcId, "npcName", n.npcName, "prologue", story.prologue, "story", storyBean,
                "storyId", story.storyId, "updateVersion", "1", "userId", d.owner,
                "intimacy", String.valueOf(d.messages.size() / 2), "dialogImageSwitch", 0,
                "storyType", story.storyType, "totalStages", story.stageGoals.size(),
                "targetTotalStages", story.stageGoals.size(), "currentStage", d.completedStages,
                "stageCompletionStatus", 0, "isGeneratePrologue", 0, "dialogueLabel", null);
    }

    /** The user's text: "curMessage" as the bean names it (or "content", as its caller does). */
    private static String sentText(Server.Req req) {
        String text = req.str("curMessage");
        return text != null ? text : req.str("content", "");
    }

    private static Object send(Server.Req req, String owner, boolean stream) throws Exception {
        Store st = req.store();
        Store.Dialogue d = own(req, owner);
        if (d == null) return fail(CODE_NO_DIALOGUE, "dialogue not found");
        String text = sentText(req);
        Store.Npc n = st.npc(d.npcId);
        if (n == null) return fail(SquareApi.CODE_NO_ROLE, "role not found");
        // A paid role answers only its creator and those whose unlock (a paid order for it) still lasts.
        if (n.goods != null && !owner.equals(n.createUser)
                && SquareApi.accessExpiry(st, n, st.userById(owner)) <= System.currentTimeMillis()) {
            return fail(CODE_NPC_UN_PAY, "role not unlocked");
        }
        Integer type = req.str("requestType") != null ? Integer.valueOf(req.num("requestType", 0))
                : req.str("type") != null ? Integer.valueOf(req.num("type", 0)) : null;
        // A continuation (types 5, 11, 12, 13) goes on from the role's last line instead.
        boolean continuing = type != null && (type == 5 || type == 11 || type == 12 || type == 13);
        // Type 14 asks for the next chapter's opening, which needs no text of the user's.
        boolean chapterStart = type != null && type == 14;
        if (text.trim().isEmpty() && !continuing && !chapterStart) return fail(CODE_EMPTY_MESSAGE, "message is empty");
        String digest = req.str("digest", "");
        String answer;
        Store.Msg user;
        Store.Msg model;
        synchronized (st) {
            // A continuation's text is the app's "continue" word: it goes on from the role's last line.
            String prompt = text;
            if (continuing) {
                for (Store.Msg m : d.messages) if (m.sendType == 0) prompt = m.content;
            }
            // A rewrite's instruction (requestType 10 or 13) shapes the new reply.
            String instruct = req.str("instruct", "");
            if (!instruct.trim().isEmpty()) prompt = prompt + " (" + instruct.trim() + ")";
            // A chapter is completed by a message that names its goal's last word; the next one then opens.
            Store.Story story = st.story(n, d.storyId);
            Integer completed = null;
            if (chapterStart && d.completedStages < story.stageGoals.size()) {
                answer = Llm.write(story.stageGoals.get(d.completedStages));
            } else {
                answer = Llm.reply(n.npcName, n.character, prompt);
                if (!chapterStart && d.completedStages < story.stageGoals.size()) {
                    List<String> goal = Llm.keywords(story.stageGoals.get(d.completedStages));
                    if (!goal.isEmpty() && Llm.keywords(text).contains(goal.get(goal.size() - 1))) {
                        completed = ++d.completedStages;
                    }
                }
            }
            user = st.addMsg(d, 1, text, owner, digest);
            model = st.addMsg(d, 0, answer, owner, digest);
            user.type = model.type = type == null ? 0 : type;
            model.completedStage = completed;
            n.chats++;
        }
        // The message that reaches a level's first round pops that level up.
        String popup = CompanionApi.levelReached(req, n);
        if (!stream) return ok(sendResp(st, d, user, model, null, popup));
        try (Llm.Sse sse = new Llm.Sse(req.ex)) {
            sse.send(sendResp(st, d, user, model, Llm.BEGIN, popup));
            for (String piece : Llm.pieces(answer)) sse.send(sendResp(st, d, user, model, piece, popup));
            sse.send(sendResp(st, d, user, model, Llm.END, popup));
        }
        return Server.WRITTEN;
    }

    /** SendMsgResp; with a piece, the model message carries just that piece of the reply. */
    private static Map<String, Object> sendResp(Store st, Store.Dialogue d, Store.Msg user, Store.Msg model,
                                                String piece, String popup) {
        Map<String, Object> modelBean = message(st, d, model);
        if (piece != null) modelBean.put("messageContent", piece);
        return obj("modelMessage", modelBean, "userMessage", message(st, d, user),
                "intimacy", String.valueOf(d.messages.size() / 2), "isPopup", popup == null ? 0 : 1, "intimacyProductCode", popup,
                "remainingDialogue", null, "useDeepThinking", 0, "popupType", null);
    }

    /** RemoteMessage. */
    static Map<String, Object> message(Store st, Store.Dialogue d, Store.Msg m) {
        return obj("createTimestamp", m.createTime, "createUser", m.userId, "dialogueId", d.dialogueId,
                "digest", m.digest, "id", m.id, "messageContent", m.content, "thinkMessageContent", null,
                "messageId", m.messageId, "messageSendType", m.sendType, "messageType", m.type,
                "modifyTimestamp", null, "modifyUser", null, "npcId", m.npcId,
                "sequenceNo", String.valueOf(m.sequenceNo), "updateVersion", "1", "userId", m.userId,
                "images", List.of(), "thinkType", null, "completedStage", m.completedStage);
    }

    /**
     * The page of messages older than the sequence number sent ("0" or none: the newest page),
     * oldest first, as the app expects.
     */
    private static Object history(Server.Req req, String owner) {
        Store.Dialogue d = own(req, owner);
        if (d == null) return fail(CODE_NO_DIALOGUE, "dialogue not found");
        String seq = req.str("lastSequenceNo");
        if (seq == null || seq.isEmpty()) seq = req.str("sequenceNo", "0");
        int before;
        try {
            before = Integer.parseInt(seq);
        } catch (NumberFormatException e) {
            before = 0;
        }
        List<Object> out = new ArrayList<>();
        synchronized (req.store()) {
            int end = before <= 0 ? d.messages.size() : Math.min(before - 1, d.messages.size());
            for (int i = Math.max(0, end - PAGE); i < end; i++) out.add(message(req.store(), d, d.messages.get(i)));
        }
        return ok(out);
    }

    private static Map<String, String> profile(Store st, Store.User me, String npcId) {
        synchronized (st) {
            return st.profiles.computeIfAbsent(me.id + "/" + npcId, k -> new java.util.LinkedHashMap<>());
        }
    }

    /** ProfileValue: what the user set for a role's chats, with the user's own name by default. */
    private static Map<String, Object> profileValue(Store.User me, String npcId, Map<String, String> p) {
        return obj("npcId", npcId, "userId", me.id, "name", p.getOrDefault("name", me.nickname),
                "userDesc", p.get("userDesc"), "storyStyle", num(p.get("storyStyle")),
                "chapterLength", num(p.get("chapterLength")), "personalPerspective", num(p.get("personalPerspective")),
                "sex", num(p.getOrDefault("sex", String.valueOf(me.sex))), "customization", p.get("customization"),
                "memorySwitch", num(p.get("memorySwitch")), "storyStyleCustom", p.get("storyStyleCustom"));
    }

    private static Integer num(String s) {
        try {
            return s == null ? null : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** One entry of the chat list (square Content): the role and the last message. */
    private static Map<String, Object> dialogueItem(Store st, Store.Dialogue d) {
        Store.Npc n = st.npc(d.npcId);
        Store.Story story = st.story(n, d.storyId);
        Store.Msg last = d.messages.isEmpty() ? null : d.messages.get(d.messages.size() - 1);
        String created = SquareApi.time(n.createTime);
        return obj("id", Long.parseLong(d.dialogueId), "dialogueId", d.dialogueId, "npcId", n.npcId,
                "npcName", n.npcName, "npcUrl", n.profileUrl, "storyId", story.storyId,
                "storyTitle", story.title, "storyContent", story.content, "storyType", story.storyType,
                "storyImages", List.of(obj("imageUrl", n.stylesUrl)), "imageUrl", n.stylesUrl,
                "userId", d.owner, "isTop", 0, "mediaType", 1, "dalogueMessageNums", String.valueOf(d.messages.size()),
                "lastMessage", last == null ? null : obj("createTimestamp", last.createTime, "messageContent", last.content),
                "createTimestamp", SquareApi.time(d.createTime), "publishTimestamp", d.createTime,
                "npc", obj("createDevice", "", "createTimestamp", created, "createUser", n.createUser,
                        "genderType", n.genderType, "id", n.npcId, "imgDesc", n.intro, "imgUrl", n.stylesUrl,
                        "modifyTimestamp", created, "modifyUser", n.createUser, "npcAudioType", 0,
                        "npcCharacterDesc", n.character, "npcId", n.npcId, "npcIntro", n.intro,
                        "npcName", n.npcName, "privateStatus", n.privateStatus, "referencePosition", "",
                        "storyId", n.npcId, "storyUrl", n.stylesUrl, "stylesImageId", n.npcId,
                        "stylesUrl", n.stylesUrl, "profileUrl", n.profileUrl, "logicalDeleted", 0));
    }

    /** A Spring-style page (QueryDialogueListResult and its kin). */
    static Map<String, Object> pageOf(List<Object> content, int page, int size, int total) {
        int pages = (total + size - 1) / size;
        Map<String, Object> sort = obj("empty", true, "sorted", false, "unsorted", true);
        // Unlike Spring's PageImpl as Jackson writes it, where totalElements and pageable.offset
        // are numbers, both go out here as strings.
        return obj("content", content, "empty", content.isEmpty(), "first", page == 0, "last", page >= pages - 1,
                "number", page, "numberOfElements", content.size(),
                "pageable", obj("offset", String.valueOf(page * size), "pageNumber", page, "pageSize", size,
                        "paged", true, "sort", sort, "unpaged", false),
                "size", size, "sort", sort, "totalElements", String.valueOf(total), "totalPages", pages);
    }
}
