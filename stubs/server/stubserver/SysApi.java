// Stand-in for the app's API server: system calls made at start (key, pages, version, popups, config).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Server.api;
import static stubserver.Server.apiError;
import static stubserver.Server.obj;
import static stubserver.Server.ok;

final class SysApi {
    static final int CODE_BAD_SCORE = 4021;

    private SysApi() {
    }

    /** Story settings the chat profile offers: name, then (value, label) pairs. */
    private static final Object[][] STORY_SETTINGS = {
            {"chapterLength", "Reply length", 1, "Short", 2, "Medium", 3, "Long"},
            {"personPerspective", "Perspective", 1, "First person", 2, "Second person", 3, "Third person"},
            {"storyStyle", "Story style", 1, "Romantic", 2, "Suspense", 3, "Humorous", 4, "Epic"},
    };

    static void register(Server s) {
        s.on("GET", "/dawn/sys/getRsaPublicKey", req -> api(req.store().publicKey()));
        // The pages the app opens in its web view are served by this server too.
        s.on("GET", "/dawn/sys/getH5Url", req -> api(req.store().baseUrl + "/h5/" + req.str("type", "")));
        s.on("GET", "/dawn/sys/getAppVersionMsg", req ->
                // This server holds no newer release for any channel: updateType 0, no update.
                api(obj("downloadUrl", null, "updateType", 0, "releaseNotes", null, "versionName", null)));
        // No campaign runs on this server, so there is no popup for any page.
        s.on("GET", "/dawn/sys/menuPopup", req -> api(new ArrayList<>()));
        s.on("GET", "/dawn/sys/latestPopup", req -> api(null));
        s.on("GET", "/dawn/activity/getActivityBannerList", req -> api(new ArrayList<>()));
        s.on("POST", "/dialogue/pageConfig/queryConfig", req -> ok(storySettings()));
        s.on("GET", "/dawn/sys/getPubMsg", req -> api(publicConfig(req.store())));
        // The app review the rating prompt sends: one to five stars and the user's text.
        s.on("POST", "/dawn/feedback/addReview", req -> {
            Store.User me = req.requireUser();
            int score = req.num("score", 0);
            if (score < 1 || score > 5) return apiError(CODE_BAD_SCORE, "score must be 1 to 5");
            synchronized (req.store()) {
                req.store().reviews.put(me.id, obj("score", score, "contentMsg", req.str("contentMsg", "")));
            }
            return api(true);
        });
        // The React Native bundle that ReactManager downloads and extracts: one release, id 1.
        s.on("GET", "/dawn/sys/getLatestAppSetting", req -> api(obj("id", 1, "rnVersion", "1.0.0",
                "platform", "android", "pkgUrl", req.store().baseUrl + "/rn/bundle-1.zip", "status", "1")));
        s.on("GET", "/rn/*", req -> rnBundleZip());
        s.on("GET", "/h5/*", req -> ("<html><body><h1>" + req.path.substring(4) + "</h1></body></html>")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** A zip holding bundle/index.android.bundle, as the app's extractor expects. */
    static byte[] rnBundleZip() throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("bundle/index.android.bundle"));
            zip.write("__d(function(){},0,[]);".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * EvlauateConfigResp, this server's switches: replies stream, phone login is on, no HTTP DNS,
     * no A/B experiments, campaigns or coin prices; the soul tab's home page is one of its /h5 pages.
     */
    static Map<String, Object> publicConfig(Store st) {
        return obj("discordUrl", null, "domainEmail", "support@localhost", "domainUrl", st.baseUrl + "/h5/about",
                "downloadUrl", st.baseUrl + "/h5/download", "vipEmail", "support@localhost",
                "abSwitchVo", null, "labVo", null, "bountyIconUrl", st.imageUrl("bounty"),
                "storyPrologueList", List.of(), "personalMenuConfig", List.of(),
                "configVo", obj("commentFlag", true, "dialogueCount", 20, "followCount", 3, "likeCount", 10,
                        "playCount", 10, "streamMessage", true, "pollInterval", 3, "storyRewriteSwitch", true,
                        "storyReviseSwitch", true, "phoneLogin", true, "aiReplySwitch", false,
                        "aiReplyDefaultStatus", false, "mgmSwitch", false, "profileStorySwitch", false,
                        "redeemSwitch", false, "closedStoryTotals", 40, "storyFreeLimit", 20, "httpDns", false,
                        "soulTabBar", st.switches.getOrDefault("soulTabBar", false), "xcoinVersion", true, "squareVideoSwitch", true,
                        "storyChatXCoin", 0, "storyVideoXCoin", 0, "createRoleImageXCoin", 0,
                        "soulHomeUrl", st.baseUrl + "/h5/soul"));
    }

    static Map<String, Object> storySettings() {
        Map<String, Object> config = obj();
        for (Object[] setting : STORY_SETTINGS) {
            List<Object> elements = new ArrayList<>();
            for (int i = 2; i + 1 < setting.length; i += 2) {
                elements.add(obj("display", setting[i + 1], "example", setting[i + 1] + " replies",
                        "type", setting[0], "value", setting[i]));
            }
            config.put((String) setting[0], obj("elements", elements, "example", null,
                    "name", setting[1], "pageType", "storySetting"));
        }
        return config;
    }
}
