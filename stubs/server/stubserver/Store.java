// Stand-in for the app's API server: the in-memory state (users, tokens, roles, dialogues, ...).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Everything the server knows, held in memory for one run. Callers lock on the store for
 * compound changes. It starts with a few public roles, so the square has something to list;
 * accounts, dialogues and messages come only from requests.
 */
public final class Store {
    final SecureRandom random = new SecureRandom();
    final AtomicLong ids = new AtomicLong(100000);
    final KeyPair rsa;
    final String baseUrl;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, Code> codes = new ConcurrentHashMap<>();
    final Map<String, Npc> npcs = new LinkedHashMap<>();
    final Map<String, Dialogue> dialogues = new LinkedHashMap<>();
    final Map<String, Map<String, String>> profiles = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Topic> topics = new LinkedHashMap<>();
    /** The day (yyyy-MM-dd) each user last signed in for the daily reward. */
    final Map<String, String> signDays = new LinkedHashMap<>();
    /** The app review each user last sent (score and text). */
    final Map<String, Map<String, Object>> reviews = new LinkedHashMap<>();
    /** Switches this server keeps off, on only while a test's own call turns them on: "soulTabBar", "rewardedAds". */
    final Map<String, Boolean> switches = new ConcurrentHashMap<>();
    /** Each short link generateLiknUrl gave, by its shareId: its targetType, itemId and a shared story's storyId. */
    final Map<String, Map<String, Object>> shortLinks = new ConcurrentHashMap<>();

    public static final class User {
        String id;
        String userNo;
        String username;
        String email = "";
        String nickname;
        String passwordHash;
        String salt;
        int sex;
        int genderPref = 3;
        String birthday = "";
        String imgUrl = "";
        String signature = "";
        long createTime = System.currentTimeMillis();
        String member = "1";
        String pushToken = "";
        boolean push;
        int coins;
        final Set<String> following = new LinkedHashSet<>();
        /** Liked things, as "TARGETTYPE:id". */
        final Set<String> favorites = new LinkedHashSet<>();
    }

    /** An order line as the app created it; status 0 is unpaid. */
    public static final class Order {
        String id;
        String userId;
        String goodsCode;
        /** What the goods are for: a paid role's id when they unlock it. */
        String spec;
        double price;
        int num;
        String remark;
        int status;
        long createTime = System.currentTimeMillis();
    }

    /** A published picture post of the feed. */
    public static final class Post {
        String id;
        String authorId;
        String title;
        String description;
        String image;
        int mediaType = 101;
        /** The role a dynamic was saved for (saveDynamic); null for other works. */
        String npcId;
        long createTime;
        int views;
        final Set<String> likers = new LinkedHashSet<>();
    }

    /** A topic that posts are filed under (its posts by id, first filed first). */
    public static final class Topic {
        String id;
        String name;
        String creatorId;
        long createTime;
        int views;
        final List<String> postIds = new ArrayList<>();
    }

    /** A verification code sent for a username (printed to the log; tests read it with lastCode). */
    public static final class Code {
        String username;
        String code;
        int type;
        long expires;
    }

    public static final class Npc {
        String npcId;
        String npcName;
        int genderType;
        String intro;
        String character;
        String category;
        String createUser;
        String stylesUrl;
        String profileUrl;
        int privateStatus = 1;
        long createTime;
        final List<Story> stories = new ArrayList<>();
        final Set<String> followers = new LinkedHashSet<>();
        int chats;
        /** As the create form sent them (null for the server's own roles): extendInfo, the identity label's title, the labels (npcDescriptionLabel). */
        com.google.gson.JsonElement extendInfo;
        String identity;
        com.google.gson.JsonElement labels;
        /** What a paid role sells (RoleCreateApi.sold); null for a free role. */
        Map<String, Object> goods;
    }

    public static final class Story {
        String storyId;
        String npcId;
        String title;
        String content;
        String prologue;
        int storyType = 1;
        /** A chapter story (storyType 2): each chapter's goal, reached when the user's text names its last word. */
        final List<String> stageGoals = new ArrayList<>();
    }

    public static final class Dialogue {
        String dialogueId;
        String owner;
        String npcId;
        String storyId;
        /** The chapters of its story completed so far. */
        int completedStages;
        long createTime = System.currentTimeMillis();
        long updateTime = createTime;
        final List<Msg> messages = new ArrayList<>();
    }

    public static final class Msg {
        String id;
        String messageId;
        String dialogueId;
        String npcId;
        String userId;
        int sendType;
        int type;
        String content;
        String digest;
        int sequenceNo;
        /** The chapter a role's reply completed, if it did. */
        Integer completedStage;
        long createTime = System.currentTimeMillis();
    }

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024, random);
            rsa = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        seed();
    }

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The server's RSA public key as Base64 of its X.509 encoding, as getRsaPublicKey hands out. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    // ---- accounts ----

    synchronized User userByName(String username) {
        for (User u : users.values()) {
            if (u.username.equalsIgnoreCase(username)) return u;
        }
        return null;
    }

    /** The phone account ("+areaCode number") whose number is the given one. */
    synchronized User userByPhone(String number) {
        for (User u : users.values()) {
            if (!number.isEmpty() && u.username.startsWith("+") && u.username.endsWith(" " + number)) return u;
        }
        return null;
    }

    synchronized User userById(String id) {
        return id == null ? null : users.get(id);
    }

    User userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : userById(id);
    }

    synchronized User createUser(String username, String password) {
        User u = new User();
        u.id = nextId();
        u.userNo = "U" + u.id;
        u.username = username;
        if (username.contains("@")) u.email = username;
        String head = username.contains("@") ? username.substring(0, username.indexOf('@')) : username;
        u.nickname = head.length() > 4 ? head : "user" + u.id;
        u.imgUrl = imageUrl("avatar-" + u.id);
        if (password != null) setPassword(u, password);
        users.put(u.id, u);
        return u;
    }

    void setPassword(User u, String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        u.salt = Base64.getEncoder().encodeToString(salt);
        u.passwordHash = hash(u.salt, password);
    }

    boolean passwordMatches(User u, String password) {
        return u.passwordHash != null && u.passwordHash.equals(hash(u.salt, password));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return Base64.getEncoder().encodeToString(md.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a session: a fresh random token that AuthInterceptor then sends as "token". */
    String newToken(User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(token, u.id);
        return token;
    }

    /** Makes a six-digit code for a username and returns its key. */
    String newCode(String username, int type) {
        return newCode(username, type, 6);
    }

    /** Makes a code of the given number of digits (the phone pin takes four) and returns its key. */
    String newCode(String username, int type, int digits) {
        Code c = new Code();
        c.username = username;
        c.type = type;
        c.code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        c.expires = System.currentTimeMillis() + 10 * 60 * 1000;
        String key = nextId() + "-" + Long.toHexString(random.nextLong());
        codes.put(key, c);
        System.out.println("stubserver: verification code for " + username + " is " + c.code);
        return key;
    }

    /** Returns the code's username when code and key match and it hasn't expired; it is used up. */
    String redeemCode(String key, String code) {
        Code c = key == null ? null : codes.get(key);
        if (c == null || c.expires < System.currentTimeMillis() || !c.code.equals(code)) return null;
        codes.remove(key);
        return c.username;
    }

    /** The last code sent to a username (what the user would read in the mail or SMS). */
    public String lastCode(String username) {
        String key = lastKey(username);
        return key == null ? null : codes.get(key).code;
    }

    /** The key of the last code sent to a username. */
    String lastKey(String username) {
        String found = null;
        long last = -1;
        for (Map.Entry<String, Code> e : codes.entrySet()) {
            long n = Long.parseLong(e.getKey().substring(0, e.getKey().indexOf('-')));
            if (e.getValue().username.equalsIgnoreCase(username) && n > last) {
                last = n;
                found = e.getKey();
            }
        }
        return found;
    }

    // ---- roles ----

    synchronized Npc npc(String npcId) {
        return npcId == null ? null : npcs.get(npcId);
    }

    synchronized List<Npc> publicNpcs() {
        List<Npc> list = new ArrayList<>();
        for (Npc n : npcs.values()) if (n.privateStatus == 1) list.add(n);
        return list;
    }

    synchronized Npc addNpc(String name, int gender, String intro, String character, String category, String creator) {
        Npc n = new Npc();
        n.npcId = nextId();
        n.npcName = name;
        n.genderType = gender;
        n.intro = intro;
        n.character = character;
        n.category = category;
        n.createUser = creator;
        n.stylesUrl = imageUrl("role-" + n.npcId);
        n.profileUrl = imageUrl("face-" + n.npcId);
        n.createTime = System.currentTimeMillis() - npcs.size() * 3600_000L;
        // The role's own story has the role's id, which is how the app tells it from a story.
        Story s = new Story();
        s.storyId = n.npcId;
        s.npcId = n.npcId;
        s.title = name;
        s.content = intro;
        s.prologue = "*" + name + " looks up.* Hello, I'm " + name + ". " + intro;
        n.stories.add(s);
        npcs.put(n.npcId, n);
        return n;
    }

    Story story(Npc n, String storyId) {
        for (Story s : n.stories) if (s.storyId.equals(storyId)) return s;
        return n.stories.get(0);
    }

    // ---- dialogues ----

    /** The owner's dialogue with a role's story, made on first open. */
    synchronized Dialogue dialogue(String owner, String npcId, String storyId) {
        for (Dialogue d : dialogues.values()) {
            if (d.owner.equals(owner) && d.npcId.equals(npcId) && d.storyId.equals(storyId)) return d;
        }
        Dialogue d = new Dialogue();
        d.dialogueId = nextId();
        d.owner = owner;
        d.npcId = npcId;
        d.storyId = storyId;
        dialogues.put(d.dialogueId, d);
        return d;
    }

    synchronized Dialogue dialogueById(String id) {
        return id == null ? null : dialogues.get(id);
    }

    synchronized List<Dialogue> dialoguesOf(String owner) {
        List<Dialogue> list = new ArrayList<>();
        for (Dialogue d : dialogues.values()) if (d.owner.equals(owner) && npcs.containsKey(d.npcId)) list.add(d);
        list.sort((a, b) -> Long.compare(b.updateTime, a.updateTime));
        return list;
    }

    synchronized Msg addMsg(Dialogue d, int sendType, String content, String userId, String digest) {
        Msg m = new Msg();
        m.id = nextId();
        m.messageId = "m" + m.id;
        m.dialogueId = d.dialogueId;
        m.npcId = d.npcId;
        m.userId = userId;
        m.sendType = sendType;
        m.content = content;
        m.digest = digest == null ? "" : digest;
        m.sequenceNo = d.messages.size() + 1;
        d.messages.add(m);
        d.updateTime = m.createTime;
        return m;
    }

    /** A file uploaded under that key to the object storage (MediaApi), else a picture this server draws itself, so no remote image host is needed. */
    String imageUrl(String name) {
        if (MediaApi.OBJECTS.containsKey(name)) return baseUrl + "/oss/" + name;
        return baseUrl + "/media/img/" + name + ".png";
    }

    synchronized Post addPost(String authorId, String title, String description, String image) {
        Post p = new Post();
        p.id = nextId();
        p.authorId = authorId;
        p.title = title;
        p.description = description;
        p.image = image;
        p.createTime = System.currentTimeMillis() - posts.size() * 600_000L;
        posts.put(p.id, p);
        return p;
    }

    synchronized Post post(String id) {
        return id == null ? null : posts.get(id);
    }

    /** Posts newest first. */
    synchronized List<Post> postList() {
        List<Post> list = new ArrayList<>(posts.values());
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return list;
    }

    /** The topic of that name (case aside), made by creatorId when there is none yet. */
    synchronized Topic topicNamed(String name, String creatorId) {
        for (Topic t : topics.values()) if (t.name.equalsIgnoreCase(name)) return t;
        Topic t = new Topic();
        t.id = nextId();
        t.name = name;
        t.creatorId = creatorId;
        t.createTime = System.currentTimeMillis();
        topics.put(t.id, t);
        return t;
    }

    private void seed() {
        // The studio account made the first roles and posts; it has no password, so no one logs in as it.
        User studio = createUser("studio", null);
        studio.nickname = "Studio";
        String[][] roles = {
                {"Aria", "2", "A starship pilot who maps forgotten nebulae.", "brave, curious, dry humour", "adventure"},
                {"Kai", "1", "A lighthouse keeper who collects stories from sailors.", "calm, patient, observant", "daily"},
                {"Mira", "2", "An apprentice witch running a tea shop in the old town.", "cheerful, clumsy, kind", "fantasy"},
                {"Leon", "1", "A detective who never forgets a face.", "sharp, sceptical, loyal", "mystery"},
                {"Yuki", "2", "A violinist preparing for her first concert.", "shy, determined, gentle", "romance"},
                {"Rowan", "1", "A knight who guards the northern pass.", "stern, honourable, protective", "fantasy"},
                {"Nova", "2", "An AI librarian who answers every question with a question.", "playful, wise, teasing", "scifi"},
                {"Sam", "1", "A chef who cooks a new dish every night.", "warm, talkative, generous", "daily"},
                {"Iris", "2", "A botanist studying plants that glow at night.", "thoughtful, quiet, precise", "mystery"},
                {"Theo", "1", "A street musician who plays for the moon.", "romantic, free, hopeful", "romance"},
                {"Luna", "2", "A fox spirit who grants small wishes.", "mischievous, clever, caring", "fantasy"},
                {"Max", "1", "A mechanic who fixes robots in a floating city.", "practical, stubborn, funny", "scifi"},
        };
        for (String[] r : roles) {
            Npc n = addNpc(r[0], Integer.parseInt(r[1]), r[2], r[3], r[4], studio.id);
            if (n.stories.size() == 1 && npcs.size() == 1) {
                // The first role also has a story of its own (story mode: its id differs from the role's).
                Story s = new Story();
                s.storyId = nextId();
                s.npcId = n.npcId;
                s.title = "The silent beacon";
                s.content = "A distress beacon blinks at the edge of a nebula no map shows.";
                s.prologue = "*The console blinks.* " + r[0] + ": A beacon, out here? Let's take a look.";
                n.stories.add(s);
            }
            Post p = addPost(studio.id, r[0], r[2], "role-" + n.npcId);
            Topic t = topicNamed(r[4], studio.id);
            t.createTime = p.createTime;
            t.postIds.add(p.id);
        }
        // The first role's chapter story: two chapters, each reached by naming its goal.
        Npc first = npcs.values().iterator().next();
        Story ch = new Story();
        ch.storyId = nextId();
        ch.npcId = first.npcId;
        ch.title = "The relay run";
        ch.content = "Two chapters on a drifting station: find the relay, then fix the antenna.";
        ch.prologue = "*Alarms hum.* " + first.npcName + ": The station drifts. We need the relay.";
        ch.storyType = 2;
        ch.stageGoals.add("Find the relay");
        ch.stageGoals.add("Fix the antenna");
        first.stories.add(ch);
    }
}
