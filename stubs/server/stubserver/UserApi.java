// Stand-in for the app's API server: accounts, login, tokens and user info (/dawn/login, /dawn/user).
package stubserver;

import javax.crypto.Cipher;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import static stubserver.Server.api;
import static stubserver.Server.apiError;
import static stubserver.Server.obj;
import static stubserver.Server.ok;

/**
 * Login is real: codes are made per request (and printed, as a mail or SMS would carry them),
 * passwords arrive RSA-encrypted with the key from /dawn/sys/getRsaPublicKey and are stored as
 * salted hashes, and each login opens a new token.
 */
final class UserApi {
    static final int CODE_BAD_CODE = 1001;
    static final int CODE_BAD_PASSWORD = 1002;
    static final int CODE_ACCOUNT_EXISTS = 1003;
    static final int CODE_NO_ACCOUNT = 1004;
    static final int CODE_BAD_REQUEST = 1005;

    private UserApi() {
    }

    static void register(Server s) {
        s.on("POST", "/dawn/login/sendRegisterCode", req -> {
            String username = req.str("username", "").trim();
            if (username.isEmpty()) return apiError(CODE_BAD_REQUEST, "username is empty");
            if (req.store().userByName(username) != null) return apiError(CODE_ACCOUNT_EXISTS, "account already exists");
            return api(obj("codeKey", req.store().newCode(username, req.num("type", 0)), "needRegister", true));
        });
        s.on("POST", "/dawn/login/sendLoginCode", req -> {
            String username = req.str("username", "").trim();
            if (username.isEmpty()) return apiError(CODE_BAD_REQUEST, "username is empty");
            boolean needRegister = req.store().userByName(username) == null;
            return api(obj("codeKey", req.store().newCode(username, req.num("type", 0)), "needRegister", needRegister));
        });
        s.on("POST", "/dawn/login/sendCode", req -> {
            String phone = phone(req);
            if (phone == null) return apiError(CODE_BAD_REQUEST, "phone number is empty");
            boolean needRegister = req.store().userByName(phone) == null;
            return api(obj("codeKey", req.store().newCode(phone, req.num("type", 0), 4), "needRegister", needRegister));
        });
        s.on("POST", "/dawn/login/v2/verifyCodeRegister", req -> {
            Store st = req.store();
            String username = st.redeemCode(req.str("codeKey"), req.str("code"));
            if (username == null || !username.equalsIgnoreCase(req.str("username", "").trim())) {
                return apiError(CODE_BAD_CODE, "verification code is wrong or expired");
            }
            String password = decrypt(st, req.str("password"));
            if (password == null || password.isEmpty()) return apiError(CODE_BAD_PASSWORD, "password could not be read");
            synchronized (st) {
                if (st.userByName(username) != null) return apiError(CODE_ACCOUNT_EXISTS, "account already exists");
                return api(loginData(st, st.createUser(username, password)));
            }
        });
        s.on("POST", "/dawn/login/verifyCode", req -> {
            Store st = req.store();
            String username = st.redeemCode(req.str("codeKey"), req.str("code"));
            if (username == null) return apiError(CODE_BAD_CODE, "verification code is wrong or expired");
            synchronized (st) {
                Store.User u = st.userByName(username);
                return api(loginData(st, u != null ? u : st.createUser(username, null)));
            }
        });
        s.on("POST", "/dawn/login/verifyPhoneCode", req -> {
            Store st = req.store();
            String phone = phone(req);
            String key = req.str("codeKey", "");
            // The app keeps no codeKey from a new number's send reply: the code sent to the number stands.
            if (key.isEmpty() && phone != null) key = st.lastKey(phone);
            String username = st.redeemCode(key, req.str("code"));
            if (username == null || (phone != null && !phone.equals(username))) {
                return apiError(CODE_BAD_CODE, "verification code is wrong or expired");
            }
            synchronized (st) {
                Store.User u = st.userByName(username);
                boolean created = u == null;
                if (created) u = st.createUser(username, null);
                // supplyMsg asks the app to collect profile details from a new account.
                return api(obj("loginVO", loginData(st, u), "supplyMsg", created));
            }
        });
        s.on("POST", "/dawn/login/v2/pwdLogin", req -> {
            Store st = req.store();
            String username = req.str("username", "").trim();
            Store.User u = st.userByName(username);
            // A phone account's number is also its name without the area code.
            if (u == null) u = st.userByPhone(username);
            if (u == null) return apiError(CODE_NO_ACCOUNT, "no such account");
            String password = decrypt(st, req.str("password"));
            if (password == null || !st.passwordMatches(u, password)) {
                return apiError(CODE_BAD_PASSWORD, "wrong account or password");
            }
            return api(loginData(st, u));
        });
        // The provider (a stand-in here) vouches for its access token: one account per provider and token.
        s.on("POST", "/dawn/login/thirdLoginOrRegister", req -> {
            Store st = req.store();
            String token = req.str("accessToken", "").trim();
            if (token.isEmpty() || req.str("type", "").isEmpty()) return apiError(CODE_BAD_REQUEST, "no sign-in token");
            String username = req.str("type") + ":" + token;
            synchronized (st) {
                Store.User u = st.userByName(username);
                boolean created = u == null;
                if (created) u = st.createUser(username, null);
                // supplyMsg asks the app to collect profile details from a new account.
                return api(obj("loginVO", loginData(st, u), "supplyMsg", created));
            }
        });
        s.on("POST", "/dawn/user/refreshToken", req -> {
            Store.User u = req.requireUser();
            req.store().tokens.remove(req.header("token"));
            return api(loginData(req.store(), u));
        });

        // The session named by the token header (AuthInterceptor puts custom-token there) ends.
        s.on("POST", "/dawn/login/logout", req -> {
            String token = req.header("token");
            if (token != null) req.store().tokens.remove(token);
            return api(true);
        });
        s.on("POST", "/dawn/user/push/setting/update", req -> {
            // A logged-out device has no account to keep the push token on: nothing is stored.
            Store.User u = req.user();
            if (u == null) return api(false);
            synchronized (req.store()) {
                u.push = req.num("enablePush", 0) == 1;
                u.pushToken = req.str("firebaseToken", "");
            }
            return api(true);
        });

        s.on("GET", "/dawn/user", req -> {
            Store.User u = req.store().userById(req.str("userId"));
            if (u == null) return apiError(CODE_NO_ACCOUNT, "no such user");
            return api(userInfo(req.store(), u, req.user()));
        });
        s.on("GET", "/dawn/user/getCurrUserInfo", req -> api(userInfo(req.store(), req.requireUser(), null)));
        s.on("GET", "/dawn/user/getCurrUserCreateTime", req -> api(req.requireUser().createTime));
        s.on("POST", "/dawn/user/update", req -> {
            Store.User u = req.requireUser();
            synchronized (req.store()) {
                // The first-login pages send "" for the fields they leave alone: those keep their values.
                u.nickname = given(req, "nickname", u.nickname);
                u.birthday = given(req, "birthday", u.birthday);
                u.email = given(req, "email", u.email);
                String img = given(req, "imgUrl", u.imgUrl); // an uploaded head image's key, shown at its address
                u.imgUrl = MediaApi.OBJECTS.containsKey(img) ? req.store().imageUrl(img) : img;
                u.signature = given(req, "signature", u.signature);
                u.sex = req.num("sex", u.sex);
                u.genderPref = req.num("genderPref", u.genderPref);
                // The password comes as the app keeps it (as typed at login), not encrypted.
                String password = req.str("password");
                if (password != null && !password.isEmpty()) req.store().setPassword(u, password);
            }
            return api(true);
        });

        // The sign-up gift experiment: this server runs none, so no account is in it.
        s.on("GET", "/activity/gift/member/exp", req -> ok(obj("exp", 0, "product", 0, "count", 0)));
        s.on("GET", "/activity/gift/member/result", req -> ok(obj("gift", 0, "product", 0, "count", 0)));

        s.on("POST", "/dawn/relation/action", req -> {
            Store.User me = req.requireUser();
            Store.User other = req.store().userById(req.str("followedId"));
            if (other == null || other == me) return apiError(CODE_NO_ACCOUNT, "no such user");
            synchronized (req.store()) {
                // actionType "1" follows, "2" unfollows.
                if ("1".equals(req.str("actionType"))) me.following.add(other.id);
                else me.following.remove(other.id);
            }
            return api(null);
        });
        s.on("POST", "/dawn/relation/followNpc", req -> {
            Store.User me = req.requireUser();
            Store.Npc n = req.store().npc(req.str("followedId"));
            if (n == null) return apiError(SquareApi.CODE_NO_ROLE, "role not found");
            synchronized (req.store()) {
                // actionType "1" follows, "2" unfollows.
                if ("1".equals(req.str("actionType"))) n.followers.add(me.id);
                else n.followers.remove(me.id);
                return api(obj("follow", n.followers.contains(me.id), "followCount", n.followers.size(), "npcId", n.npcId));
            }
        });
    }

    private static String given(Server.Req req, String key, String current) {
        String v = req.str(key);
        return v == null || v.isEmpty() ? current : v;
    }

    private static String phone(Server.Req req) {
        String number = req.str("username", "").trim();
        if (number.isEmpty()) return null;
        return "+" + req.num("areaCode", 0) + " " + number;
    }

    /** Reverses the app's RSA step: Base64 ciphertext, PKCS#1 v1.5 padding, UTF-8 text. */
    static String decrypt(Store st, String cipherText) {
        if (cipherText == null || cipherText.isEmpty()) return null;
        try {
            String clean = cipherText.replaceAll("\\s", "");
            byte[] bytes = clean.contains("-") || clean.contains("_")
                    ? Base64.getUrlDecoder().decode(clean) : Base64.getDecoder().decode(clean);
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, st.rsa.getPrivate());
            return new String(c.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** LoginResponseData: the new session's token with the account's ids. */
    static Map<String, Object> loginData(Store st, Store.User u) {
        return obj("imId", u.userNo, "imToken", "", "nickname", u.nickname, "token", st.newToken(u),
                "userId", u.id,
                // secDomain stays empty, so payment calls keep using HttpEnv's base URL.
                "globalConfig", obj("userNo", u.userNo, "regionCode", "", "countryCode", "",
                        "reqRegionCode", "", "reqCountryCode", "", "secDomain", ""));
    }

    /** UserInfo as seen by viewer (follow/friend flags are the viewer's; favorites: posts u liked, and likes of u's posts). */
    static Map<String, Object> userInfo(Store st, Store.User u, Store.User viewer) {
        int followers = 0;
        int friends = 0;
        int works = 0;
        int liked = 0;
        int likes = 0;
        synchronized (st) {
            for (Store.Post p : st.posts.values()) {
                if (p.likers.contains(u.id)) liked++;
                if (u.id.equals(p.authorId)) likes += p.likers.size();
            }
            for (Store.User o : st.users.values()) {
                if (o.following.contains(u.id)) {
                    followers++;
                    if (u.following.contains(o.id)) friends++;
                }
            }
            for (Store.Npc n : st.npcs.values()) if (u.id.equals(n.createUser)) works++;
        }
        boolean follow = viewer != null && viewer.following.contains(u.id);
        boolean friend = follow && u.following.contains(viewer.id);
        return obj("birthday", u.birthday, "email", u.email, "favoriteCount", liked, "follow", follow,
                "followCount", u.following.size(), "followNum", u.following.size(),
                "followerCount", followers, "followerNum", followers, "friend", friend,
                "friendCount", friends, "id", u.id, "imgUrl", u.imgUrl, "nickname", u.nickname,
                "sex", u.sex, "genderPref", u.genderPref, "signature", u.signature,
                "totalFavorited", likes, "userNo", u.userNo, "username", u.username, "workCount", works,
                "imAcc", u.userNo, "userBadge", "", "userLevel", "", "member", u.member, "isEnd", false);
    }
}
