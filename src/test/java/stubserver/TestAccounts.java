package stubserver;

import java.io.IOException;

/** Test helper: an account of the shared server with one role of its own, and its session token. */
public final class TestAccounts {
    private TestAccounts() {
    }

    /** An account of that name (an email, or "+areaCode number") with that password; its user id. */
    public static String withPassword(String username, String password) throws IOException {
        return Server.shared().store.createUser(username, password).id;
    }

    /** The account's gender preference as the first-login page saves it. */
    public static int genderPref(String userId) throws IOException {
        return Server.shared().store.userById(userId).genderPref;
    }

    /** {token, userId, npcId} */
    public static String[] withRole(String roleName) throws IOException {
        Store st = Server.shared().store;
        Store.User u = st.createUser("u" + System.nanoTime(), "secret");
        u.nickname = roleName + "'s owner";
        Store.Npc n = st.addNpc(roleName, 2, "A role for a test.", "kind", "daily", u.id);
        return new String[]{st.newToken(u), u.id, n.npcId};
    }

    /** The account's role sells its unlock at that price level of the create form's, as a role released as paid does. */
    public static void sell(String[] account, String levelCode) throws IOException {
        Store st = Server.shared().store;
        synchronized (st) {
            st.npc(account[2]).goods = RoleCreateApi.sold(levelCode, null);
        }
    }

    /** The user follows the public role of that name, as the role's follow button does. */
    public static String followRole(String userId, String roleName) throws IOException {
        Store st = Server.shared().store;
        synchronized (st) {
            for (Store.Npc n : st.publicNpcs()) {
                if (n.npcName.equals(roleName)) {
                    n.followers.add(userId);
                    return n.npcId;
                }
            }
        }
        return null;
    }

    /** The account's role publishes a work with that text, as the role's dynamic editor does; its post id. */
    public static String publish(String[] account, String text) throws IOException {
        return publish(account, text, 0);
    }

    /** As publish; mediaType 1 makes it a video work, as the publish page sends one. */
    public static String publish(String[] account, String text, int mediaType) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                Server.shared().baseUrl() + "/dialogue/npc/dynamic/saveDynamic").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", account[0]);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(Server.GSON.toJson(Server.obj("npcId", account[2], "dynamicContent", text,
                "images", java.util.List.of(Server.obj("imageUrl", "work.png")), "mediaType", mediaType)).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(),
                java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().get("result").getAsString();
    }

    /** The store reports the order paid, as only a test may: its goods are delivered. */
    public static void markPaid(String orderId) throws IOException {
        MemberApi.markPaid(Server.shared().store, orderId);
    }

    /** Turns a server switch ("soulTabBar", "rewardedAds") on or off, as only a test may. */
    public static void setSwitch(String name, boolean on) throws IOException {
        Server.shared().store.switches.put(name, on);
    }
}
