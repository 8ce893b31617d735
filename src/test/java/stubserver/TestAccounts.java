package stubserver;

import java.io.IOException;

/** Test helper: an account of the shared server with one role of its own, and its session token. */
public final class TestAccounts {
    private TestAccounts() {
    }

    /** {token, userId, npcId} */
    public static String[] withRole(String roleName) throws IOException {
        Store st = Server.shared().store;
        Store.User u = st.createUser("u" + System.nanoTime(), "secret");
        u.nickname = roleName + "'s owner";
        Store.Npc n = st.addNpc(roleName, 2, "A role for a test.", "kind", "daily", u.id);
        return new String[]{st.newToken(u), u.id, n.npcId};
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
}
