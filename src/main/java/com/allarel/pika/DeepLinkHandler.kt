/*
 * Turns an incoming app link into a screen of the app, using the in2x or https scheme. handler
 * first checks the scheme and path and URL-decodes both the whole link and its path. It then looks
 * the path up among React Native routes registered at runtime, and otherwise matches it against a
 * fixed list of paths that start pages through GAIRouter with extras built from the query string.
 * Paths that need an account go through checkAndLogin. That helper runs the work at once for a
 * logged-in user, or opens the login page and runs it or the failure callback when login ends.
 * Branches that finish at once fall through to one shared exitBlock call at the end. Branches that
 * defer their work return early and call exitBlock themselves. onDeepLinkHandlerActivityCreate and
 * onLaunch are separate hooks for push statistics and for restarting the launch page.
 */
package com.allarel.pika

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.toIntOrDefault
import com.allarel.dawn.aigc.base.utils.toLongOrDefault
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.bean.MemberPageStartParam
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.push.statPushPage
import com.allarel.dawn.aigc.reward.AnswerMediaPublishParam
import com.allarel.dawn.aigc.rn.ReactManager
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.serviceapi.ai.IAIService
import com.allarel.dawn.aigc.serviceapi.share.IShareService
import com.allarel.dawn.aigc.share.SharaOpenParam
import com.allarel.pika.start.deeplink.IDeepLinkHandler
import java.net.URLDecoder
import java.util.ServiceLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Single shared instance behind IDeepLinkHandler. Its only mutable state is the runtime route
 * table, so every caller sees the same registered React Native routes.
 */
object DeepLinkHandler : IDeepLinkHandler {

    private const val TAG = "DeepLinkHandler"

    /**
     * Opens the search page in HOME mode, prefilled with keyWord and category. keyWord is passed
     * through even when the link has no searchKey, so the extra may be null.
     */
    private fun doSearch(keyWord: String?, category: String?) {
        GAIRouter.build("/gai/search/search_page")
            .putExtra("search_type", "HOME")
            .putExtra("default_key_word", keyWord)
            .putExtra("default_category", category)
            .start()
    }

    /**
     * Table of React Native routes keyed by exact decoded path, created on first use. A path
     * registered here takes precedence over any built-in path of the same name in handler, because
     * it is checked before the when.
     */
    private val rnLinkMap: MutableMap<String, RnLinkInfo> by lazy {
        mutableMapOf<String, RnLinkInfo>()
    }

    /**
     * Adds or replaces a runtime route. Registering the same path again overwrites the earlier
     * entry, so the last needLogin value wins.
     */
    override fun registerRuntimeRoute(path: String, needLogin: Boolean) {
        rnLinkMap[path] = RnLinkInfo(path, needLogin)
    }

    private fun isValidDeepLink(data: Uri): Boolean {
        // 校验 scheme
        if (data.scheme != "in2x" && data.scheme != "https") {
            return false
        }
        val path = data.path
        // 必须有路径
        return !path.isNullOrEmpty()
    }

    /**
     * Entry point for one link. It validates and decodes the Uri, then either starts a registered
     * React Native page or runs the matching branch of the when. Synchronous branches reach the
     * single exitBlock call after the when. Branches that wait for login or for background work
     * return early, so exitBlock is not reached twice. Those branches call exitBlock inside their
     * deferred block, and checkAndLogin receives exitBlock as its failure callback.
     */
    override fun handler(
        activity: AppCompatActivity,
        data: Uri?,
        intent: Intent?,
        exitBlock: () -> Unit,
    ) {
        Logger.i(TAG, "handler data=$data activity=$activity")
        // A null Uri or one that fails the scheme and path check skips all routing and goes
        // straight to the exitBlock in the else at the bottom.
        if (data != null && isValidDeepLink(data)) {
            // Decodes the full link text, which is only used by the fallback branch that opens
            // unknown https links in a web view. If decoding throws, for example on a malformed
            // percent escape, the raw string is used instead.
            val url = runCatching { URLDecoder.decode(data.toString(), Charsets.UTF_8.name()) }
                .getOrDefault(data.toString())
            // Uri.path is already decoded once, and this decodes it again before matching. A
            // literal plus sign in the path therefore becomes a space. On a decode error the
            // undecoded path is kept, so matching still works for ordinary paths.
            val mPath = runCatching { URLDecoder.decode(data.path, Charsets.UTF_8.name()) }
                .getOrDefault(data.path.orEmpty())
            Logger.i(TAG, "handler data=${data.path},mPath = $mPath url=$url")
            // Read once here but used only by /role/create, which forwards it to the role creation
            // page.
            val dataKeys = data.getQueryParameter("router_key_callback")
            // Runtime routes are matched against the decoded path, so a registration must use the
            // same decoded form to be found.
            if (rnLinkMap.keys.contains(mPath)) {
                val rnLink = rnLinkMap[mPath]
                Logger.i(TAG, "handler: rnLink=$rnLink")
                if (rnLink != null) {
                    // Login-gated React Native routes start the page only after login and then
                    // call exitBlock themselves. The return keeps the shared exitBlock below from
                    // also running.
                    if (rnLink.needLogin) {
                        checkAndLogin(exitBlock) {
                            ReactManager.startRn(
                                activity,
                                mPath,
                                data,
                                intent?.getBundleExtra("rn_params")
                            )
                            exitBlock()
                        }
                        return
                    } else {
                        // Routes that need no login start at once and then fall through to the
                        // exitBlock after the when. The optional rn_params bundle from the
                        // launching intent is forwarded with the path and the Uri.
                        ReactManager.startRn(
                            activity,
                            mPath,
                            data,
                            intent?.getBundleExtra("rn_params")
                        )
                    }
                } else {
                    // Reached only if the key is present but its value is null. Nothing is opened,
                    // and the handler ends here.
                    exitBlock()
                    return
                }
            } else {
                // Each case matches the decoded path exactly, with no prefix or trailing-slash
                // tolerance. A case that neither returns nor defers falls through to the exitBlock
                // after the when.
                when (mPath) {
                    "/share/opus" -> {
                        // The share service is looked up with ServiceLoader and its first provider
                        // is used. If no provider exists, service is null and nothing opens.
                        val id = data.getQueryParameter("id")
                        Logger.d("link  id====" + id)
                        val service = ServiceLoader.load(IShareService::class.java).firstOrNull()
                        Logger.d(TAG, "/share/opus id=$id")
                        id?.let {
                            val param = SharaOpenParam(it)
                            // With an id, exitBlock is handed to the share service rather than
                            // called here, and the handler returns. Without an id, the branch
                            // falls through to the shared exitBlock.
                            service?.shareOpen(activity, param, exitBlock)
                            return
                        }
                    }

                    "/share/profile" -> {
                        // Same flow as /share/opus but keyed by shareId, and it passes an extra
                        // argument of 1 to SharaOpenParam that /share/opus omits.
                        val shareId = data.getQueryParameter("shareId")
                        Logger.d("link  id====" + shareId)
                        val service = ServiceLoader.load(IShareService::class.java).firstOrNull()
                        Logger.d(TAG, "/share/profile shareId=$shareId")
                        shareId?.let {
                            val param = SharaOpenParam(it, 1)
                            service?.shareOpen(activity, param, exitBlock)
                            return
                        }
                    }

                    "/login" -> {
                        // Opens the full login page directly without checkAndLogin, so no work is
                        // queued to run after login.
                        GAIRouter.build("/gai/login/LoginActivity").start()
                    }

                    //半屏
                    "/halfLogin" -> {
                        GAIRouter.build("/gai/login/LoginHalfActivity").start()
                    }

                    "/role" -> {
                        //Role的Tab
                        GAIRouter.build("/gai/main")
                            .putExtra("share_router", true)
                            .putExtra("tab_fragment_tag", "scene")
                            .start()
                    }

                    "/role/recommend" -> {
                        //Role推荐
                        GAIRouter.build("/gai/main")
                            .putExtra("share_router", true)
                            .putExtra("tab_fragment_tag", "scene")
                            .putExtra(
                                "tab_sub_fragment_tag",
                                "/role/recommend"
                            )
                            .start()
                    }

                    "/role/all" -> {
                        //Role全部
                        GAIRouter.build("/gai/main")
                            .putExtra("share_router", true)
                            .putExtra("tab_fragment_tag", "scene")
                            .putExtra("tab_sub_fragment_tag", "/role/all")
                            .start()
                    }

                    //登录
                    "/role/dialogue/history" -> {
                        // Pattern for login-gated tabs. The router call and exitBlock run inside
                        // the block, which runs immediately when logged in or after a successful
                        // login. A failed login runs exitBlock through the failure callback
                        // instead.
                        checkAndLogin(exitBlock) {
                            GAIRouter.build("/gai/main")
                                .putExtra("share_router", true)
                                .putExtra("tab_fragment_tag", "scene")
                                .putExtra(
                                    "tab_sub_fragment_tag",
                                    "/role/dialogue/history"
                                )
                                .start()
                            exitBlock()
                        }
                        // Returning here prevents the shared exitBlock from firing before a
                        // pending login finishes.
                        return
                    }

                    //登录
                    "/app/reward/recommend" -> {
                        checkAndLogin(exitBlock) {
                            GAIRouter.build("/gai/main")
                                .putExtra("share_router", true)
                                .putExtra("tab_fragment_tag", "reward")
                                .putExtra("tab_sub_fragment_tag", "app/reward/recommend")
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/app/reward/reward" -> {
                        checkAndLogin(exitBlock) {
                            GAIRouter.build("/gai/main")
                                .putExtra("share_router", true)
                                .putExtra("tab_fragment_tag", "reward")
                                .putExtra("tab_sub_fragment_tag", "/reward/reward")
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/role/profile/visitor" -> {
                        // Visitor profile of a role, with no login required. mgm=show turns on the
                        // mgm flag, and any other value or a missing parameter turns it off.
                        val npcId = data.getQueryParameter("npcID")
                        val bShowMgm = data.getQueryParameter("mgm") == "show"
                        val selectTab = data.getQueryParameter("selectTab")
                        // Only story and trend pass through as the location. For example,
                        // selectTab=trend gives trend, while selectTab=about or no selectTab gives
                        // an empty string.
                        val profileLocation = when (selectTab) {
                            "story" -> "story"
                            "trend" -> "trend"
                            else -> ""
                        }
                        // Without npcID nothing opens, and the branch ends at the shared exitBlock
                        // without logging an error.
                        if (npcId != null) {
                            GAIRouter
                                .build("/gai/scene/role_profile")
                                .putExtra("brief_role", BriefRole(npcId = npcId))
                                .putExtra("isHome", false)
                                .putExtra("profile_show_mgm", bShowMgm)
                                .putExtra("profile_from", "share")
                                .putExtra("profile_location", profileLocation)
                                .start()
                        }
                    }

                    "/role/profile/main" -> {
                        val npcId = data.getQueryParameter("npcID")
                        // An empty or missing npcID logs an error and falls through to the shared
                        // exitBlock without asking for login.
                        if (!npcId.isNullOrEmpty()) {
                            checkAndLogin(exitBlock) {
                                GAIRouter
                                    .build("/gai/scene/role_profile")
                                    .putExtra("brief_role", BriefRole(npcId = npcId))
                                    .putExtra("isHome", true)
                                    .putExtra("profile_from", "share")
                                    .start()
                                exitBlock()
                            }
                            return
                        } else {
                            Logger.e(TAG, "/role/profile/main param error")
                        }
                    }

                    "/role/dialogue" -> {
                        val npcId = data.getQueryParameter("npcID")
                        val dialogID = data.getQueryParameter("dialogueID")
                        // Only the exact value login=false skips the login gate. Any other value,
                        // or no login parameter, goes through checkAndLogin.
                        val isNotAllowLogin = data.getQueryParameter("login") == "false"
                        if (!npcId.isNullOrEmpty()) {
                            // storyID falls back to npcID. For example, ?npcID=7 with no storyID
                            // builds ChatRoleId("7", "7", dialogueID), and dialogueID may be null.
                            val storyId =
                                data.getQueryParameter("storyID") ?: npcId  // 默认使用 npcId
                            if (isNotAllowLogin) {
                                GAIRouter
                                    .build("/gai/scene/chat")
                                    .putExtra("chat_id", ChatRoleId(storyId, npcId, dialogID))
                                    .start()
                            } else {
                                checkAndLogin(exitBlock) {
                                    GAIRouter
                                        .build("/gai/scene/chat")
                                        .putExtra("chat_id", ChatRoleId(storyId, npcId, dialogID))
                                        .start()
                                    exitBlock()
                                }
                                return
                            }
                        } else {
                            Logger.e(TAG, "/role/dialogue param error")
                        }
                    }

                    //Opus
                    "/opus" -> {
                        GAIRouter.build("/gai/main")
                            .putExtra("share_router", true)
                            .putExtra("tab_fragment_tag", "home")
                            .start()
                    }

                    "/opus/recommend" -> {
                        //Opus推荐
                        GAIRouter.build("/gai/main")
                            .putExtra("share_router", true)
                            .putExtra("tab_fragment_tag", "home")
                            .putExtra("tab_sub_fragment_tag", "/opus/recommend")
                            .start()
                    }

                    "/app/kizuna/tab" -> {
                        //羁绊Opus
                        GAIRouter.build("/gai/main")
                            .putExtra("share_router", true)
                            .putExtra("tab_fragment_tag", "soul")
                            .start()
                    }

                    "/opus/follow" -> {
                        checkAndLogin(exitBlock) {
                            //关注Opus
                            GAIRouter.build("/gai/main")
                                .putExtra("share_router", true)
                                .putExtra("tab_fragment_tag", "home")
                                .putExtra("tab_sub_fragment_tag", "/opus/follow")
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/opus/flow" -> {
                        // Builds the playlist for the video feed from a comma-separated opusIDs
                        // list, with opusID marking where playback starts.
                        val idList = arrayListOf<String>()

                        var currentIndex = 0
                        val ids = data.getQueryParameter("opusIDs")
                        val id = data.getQueryParameter("opusID")
                        ids?.let {
                            idList.addAll(it.split(","))
                            // For example, opusIDs=a,b,c with opusID=b gives index 1. A missing
                            // opusID or one not in the list makes indexOf return -1, which is
                            // reset to 0 below.
                            currentIndex = idList.indexOf(id)
                            if (currentIndex < 0) {
                                currentIndex = 0
                            }
                        }
                        // The list is empty only when opusIDs is absent. An empty opusIDs value
                        // still splits into one empty string, so the list is not empty.
                        if (idList.isEmpty()) {
                            Logger.e(TAG, "/opus/flow param error")
                        } else {
                            Logger.e(TAG, "/opus/flow opusIDs=$idList,index=$currentIndex")
                            GAIRouter
                                .build("/gai/login/videofeed/videofeedpage")
                                .putExtra("media_type_key", 3)
                                .putExtra("media_id_list_key", idList)
                                .putExtra("current_video_index_key", currentIndex)
                                .putExtra("from", 4)
                                .start()
                        }
                    }

                    "/message" -> {
                        // Message tabs and the pages below all follow the login-gated pattern:
                        // route inside the block, exitBlock after it, and an early return.
                        checkAndLogin(exitBlock) {
                            //消息
                            GAIRouter.build("/gai/main")
                                .putExtra("share_router", true)
                                .putExtra("tab_fragment_tag", "message")
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/message/follow" -> {
                        checkAndLogin(exitBlock) {
                            //消息:关注
                            GAIRouter.build("/gai/message")
                                .putExtra("name", "follow")
                                .putExtra("lastId", "")
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/message/like" -> {
                        checkAndLogin(exitBlock) {
                            //消息:喜欢
                            GAIRouter.build("/gai/message")
                                .putExtra("name", "like")
                                .putExtra("lastId", "")
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/message/comment" -> {
                        checkAndLogin(exitBlock) {
                            //消息:评论
                            GAIRouter.build("/gai/message")
                                .putExtra("name", "comment_all")
                                .putExtra("lastId", "")
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/user/main" -> {
                        checkAndLogin(exitBlock) {
                            //我的(个人主页)
                            GAIRouter.build("/gai/main")
                                .putExtra("share_router", true)
                                .putExtra("tab_fragment_tag", "my")
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/user/main/opus" -> {
                        checkAndLogin(exitBlock) {
                            //我的主页Opus
                            GAIRouter.build("/gai/personal/user_role_dynamic")
                                .putExtra("share_router", true)
                                .putExtra("tab_fragment_tag", "my")
                                .putExtra("tab_sub_fragment_tag", "opus")
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/user/main/role" -> {
                        checkAndLogin(exitBlock) {
                            //我的主页Role
                            GAIRouter.build("/gai/personal/user_role")
                                .putExtra("share_router", true)
                                .putExtra("tab_fragment_tag", "my")
                                .putExtra("tab_sub_fragment_tag", "role")
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/user/main/like" -> {
                        checkAndLogin(exitBlock) {
                            //我的主页Like
                            GAIRouter.build("/gai/personal/user_favorite")
                                .putExtra("share_router", true)
                                .putExtra("tab_fragment_tag", "my")
                                .putExtra("tab_sub_fragment_tag", "like")
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/user/main/friend" -> {
                        checkAndLogin(exitBlock) {
                            //我的主页已建立联系人
                            GAIRouter
                                .build("/gai/personal/user_relation_activity")
                                .putExtra("jumpIndex", 0)
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/user/main/ifollow" -> {
                        checkAndLogin(exitBlock) {
                            //我关注的人
                            GAIRouter
                                .build("/gai/personal/user_relation_activity")
                                .putExtra("jumpIndex", 0)
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/user/main/fans" -> {
                        checkAndLogin(exitBlock) {
                            //我的粉丝
                            GAIRouter
                                .build("/gai/personal/user_relation_activity")
                                .putExtra("jumpIndex", 1)
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/user/main/edit" -> {
                        checkAndLogin(exitBlock) {
                            //进入编辑页
                            GAIRouter.build("/gai/personal/user_edit")
                                .putExtra("user_info_key", AccountManager.getUserInfo())
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/user/visitor" -> {
                        // Visitor pages for another user need a non-empty userID. The four
                        // /user/visitor variants differ only in the sub-tab extra.
                        val userId = data.getQueryParameter("userID")
                        if (!userId.isNullOrEmpty()) {
                            //进入个人主页
                            GAIRouter.build("/gai/personal/personal_activity")
                                .putExtra("user_info_key", UserInfo(id = userId))
                                .start()
                        } else {
                            Logger.e(TAG, "/user/visitor param error")
                        }
                    }

                    "/user/visitor/role" -> {
                        val userId = data.getQueryParameter("userID")
                        if (!userId.isNullOrEmpty()) {
                            //进入个人主页Role
                            GAIRouter.build("/gai/personal/personal_activity")
                                .putExtra("user_info_key", UserInfo(id = userId))
                                .putExtra("tab_sub_fragment_tag", "role")
                                .start()
                        } else {
                            Logger.e(TAG, "/user/visitor param error")
                        }
                    }

                    "/user/visitor/opus" -> {
                        val userId = data.getQueryParameter("userID")
                        if (!userId.isNullOrEmpty()) {
                            //进入个人主页Opus
                            GAIRouter.build("/gai/personal/personal_activity")
                                .putExtra("user_info_key", UserInfo(id = userId))
                                .putExtra("tab_sub_fragment_tag", "opus")
                                .start()
                        } else {
                            Logger.e(TAG, "/user/visitor param error")
                        }
                    }

                    "/user/visitor/like" -> {
                        val userId = data.getQueryParameter("userID")
                        if (!userId.isNullOrEmpty()) {
                            //进入个人主页Like
                            GAIRouter.build("/gai/personal/personal_activity")
                                .putExtra("user_info_key", UserInfo(id = userId))
                                .putExtra("tab_sub_fragment_tag", "like")
                                .start()
                        } else {
                            Logger.e(TAG, "/user/visitor param error")
                        }
                    }

                    "/topic/ranking" -> {
                        //排行榜
                        GAIRouter.build("/gai/topic/list_page")
                            .putExtra("selectPosition", 0)
                            .start()
                    }

                    "/topic/ranking/hot" -> {
                        //排行榜
                        GAIRouter.build("/gai/topic/list_page")
                            .putExtra("selectPosition", 0)
                            .start()
                    }

                    "/topic/ranking/create" -> {
                        //排行榜创建榜单
                        GAIRouter.build("/gai/topic/list_page")
                            .putExtra("selectPosition", 1)
                            .start()
                    }

                    "/topic/polymers/hot" -> {
                        //话题聚合热度
                        val topicId = data.getQueryParameter("topicID")
                        // topicID must parse as an Int. For example, 12 opens topic 12, while abc
                        // or a value beyond Int range makes toIntOrNull return null and only logs
                        // an error.
                        if (!topicId.isNullOrEmpty() && topicId.toIntOrNull() != null) {
                            GAIRouter.build("/gai/topic/detail_page")
                                .putExtra("topic_id_key", topicId.toInt())
                                .putExtra("selectPosition", 0)
                                .start()
                        } else {
                            Logger.e(TAG, "/topic/polymers/hot param error")
                        }
                    }

                    "/topic/polymers/new" -> {
                        //话题聚合时间
                        val topicID = data.getQueryParameter("topicID")
                        // Same check as the hot variant. It opens the detail page at position 1
                        // instead of 0.
                        if (!topicID.isNullOrEmpty() && topicID.toIntOrNull() != null) {
                            GAIRouter.build("/gai/topic/detail_page")
                                .putExtra("topic_id_key", topicID.toInt())
                                .putExtra("selectPosition", 1)
                                .start()
                        } else {
                            Logger.e(TAG, "/topic/polymers/hot param error")
                        }
                    }

                    "/search",
                    "/search/comprehensive" -> {
                        //综合
                        doSearch(data.getQueryParameter("searchKey"), "composite")
                    }

                    "/search/video" -> {
                        //视频
                        doSearch(data.getQueryParameter("searchKey"), "video")
                    }

                    "/search/picture" -> {
                        //图片
                        doSearch(data.getQueryParameter("searchKey"), "picture")
                    }

                    "/search/user" -> {
                        //用户
                        doSearch(data.getQueryParameter("searchKey"), "user")
                    }

                    "/search/topic" -> {
                        //主题
                        doSearch(data.getQueryParameter("searchKey"), "topic")
                    }


                    "/app/search/QA" -> {
                        //问答
                        doSearch(data.getQueryParameter("searchKey"), "reward")
                    }


                    "/setting/scan" -> {
                        GAIRouter.build("/gai/login/scan").start()
                    }

                    "/app/membership/rights" -> {
                        //权益
                        GAIRouter.build("/gai/membership/rights").start()
                    }

                    "/pay/order" -> {
                        //购买记录
                        GAIRouter.build("/gai/pay/pay_list").start()
                    }

                    "/role/edit" -> {
                        // A missing or empty npcID leaves the let block without returning, so the
                        // branch reaches the shared exitBlock and no login is requested.
                        data.getQueryParameter("npcID")?.let {
                            if (TextUtils.isEmpty(it)) {
                                return@let
                            }
                            checkAndLogin(exitBlock) {
                                GAIRouter.build("/gai/scene/empty_activity")
                                    .putExtra("empty_Role_key", "/role/edit")
                                    .putExtra("npcID", it)
                                    .start()
                                exitBlock()
                            }
                            return
                        }
                    }

                    "/role/create" -> {
                        checkAndLogin(exitBlock) {
                            // Forwards the router_key_callback value read earlier, with an empty
                            // string when the link has none.
                            GAIRouter
                                .build("/gai/scene/empty_activity")
                                .putExtra("gender_type", -1)
                                .putExtra("router_key_callback", dataKeys ?: "")
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/role/publish/opus",
                    "/role/publish/story" -> {
                        checkAndLogin(exitBlock) {
                            // Compares class names to tell whether the link is being handled by
                            // MainActivity itself. In that case the AI panel from the first
                            // IAIService provider is shown on it, and nothing happens if no
                            // provider is found.
                            if (activity::class.java.name == MainActivity::class.java.name) {
                                ServiceLoader.load(IAIService::class.java)
                                    .firstOrNull()
                                    ?.showAI(fragmenty = activity)
                            } else {
                                // From any other activity, MainActivity is started with the same
                                // Uri and re_deal_deep_link set to true. FLAG_ACTIVITY_CLEAR_TOP
                                // closes the activities above an existing MainActivity in the
                                // task.
                                val intent = Intent(activity, MainActivity::class.java)
                                intent.data = data
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                intent.putExtra("re_deal_deep_link", true)
                                activity.startActivity(intent)
                            }
                            exitBlock()
                        }
                        return
                    }

                    "/webView" -> {
                        // The web branch has two forms: an explicit url parameter, or a
                        // type/targetType/targetId triple handed to AppUtil.jumpWeb.
                        val webUrl = data.getQueryParameter("url")
                        val abtest = data.getQueryParameter("type")
                        val targetType = data.getQueryParameter("targetType")
                        val targetId = data.getQueryParameter("targetId")
                        Logger.d(
                            TAG,
                            "/web param type=${abtest},type=$abtest,targetType=$targetType,targetId=$targetId"
                        )
                        if (webUrl.isNullOrEmpty()) {
                            // The triple form needs at least one of the three values. Missing ones
                            // are passed as empty strings, and with none present nothing opens.
                            if (!abtest.isNullOrEmpty() || !targetId.isNullOrEmpty() || !targetType.isNullOrEmpty()) {
                                try {
                                    // Any throwable from jumpWeb is printed and swallowed, so the
                                    // handler still reaches the shared exitBlock.
                                    AppUtil.jumpWeb(abtest ?: "", targetType ?: "", targetId ?: "")
                                } catch (t: Throwable) {
                                    t.printStackTrace()
                                }
                            }
                        } else {
                            // getQueryParameter already decodes the value once, and this decodes
                            // it a second time. An undecodable value is passed through unchanged.
                            GAIRouter.build("/gai/login/web/common_web")
                                .putExtra(
                                    "url",
                                    runCatching { URLDecoder.decode(webUrl, Charsets.UTF_8.name()) }
                                        .getOrDefault(webUrl)
                                )
                                .start()
                        }
                    }

                    "/membership" -> {
                        // Opens either the member home or the rights page, depending on the
                        // membership state refreshed right before.
                        checkAndLogin(exitBlock) {
                            Logger.e(TAG, "ROUTER_MEMBERSHIP do,activity=$activity")
                            // Work starts only on a live activity. Otherwise exitBlock runs at
                            // once, so the caller is not left waiting.
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                Logger.e(TAG, "ROUTER_MEMBERSHIP do2,activity=$activity")
                                DialogUtil.showLoadingDialog(activity, false)
                                // The refresh runs in the activity's lifecycleScope on the IO
                                // dispatcher. If the activity is destroyed before it finishes, the
                                // coroutine is cancelled and the exitBlock at the end of it does
                                // not run.
                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    val startTime = System.currentTimeMillis()
                                    ViewModelPool.getViewModel(MemberViewModel::class.java)
                                        .getCurrUserResource(false)
                                        .await()
                                    // 加载框至少显示 1500ms
                                    val elapsed = System.currentTimeMillis() - startTime
                                    // Pads the wait so the loading dialog stays at least 1500 ms.
                                    // For example, a 400 ms fetch adds a 1100 ms delay, while a
                                    // 2000 ms fetch adds none.
                                    if (elapsed < 1500L) {
                                        delay(1500L - elapsed)
                                    }
                                    // The dialog is closed on the main thread. The routing below
                                    // runs after withContext returns, back on the IO dispatcher.
                                    withContext(Dispatchers.Main) {
                                        DialogUtil.closeLoading()
                                    }
                                    // The choice uses MemberModelManager.isNormalRight as it
                                    // stands after the refresh has been awaited.
                                    if (MemberModelManager.isNormalRight()) {
                                        GAIRouter.build("/gai/member/home").start()
                                    } else {
                                        GAIRouter.build("/gai/member/right").start()
                                    }
                                    exitBlock()
                                }
                            } else {
                                exitBlock()
                            }
                        }
                        return
                    }

                    "/membership/center" -> {
                        checkAndLogin(exitBlock) {
                            // currentIndex selects the member home tab. For example, 2 gives 2,
                            // while x or a missing value gives 0.
                            val pageReason = data.getQueryParameter("currentIndex")
                            var index = 0
                            if (!pageReason.isNullOrEmpty()) {
                                try {
                                    index = pageReason.toIntOrNull() ?: 0
                                } catch (e: Exception) {
                                    // ignore
                                }
                            }

                            GAIRouter.build("/gai/member/home")
                                .putExtra("selectIndex", index)
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/membership/my" -> {
                        checkAndLogin(exitBlock) {
                            GAIRouter.build("/gai/member/right").start()
                            exitBlock()
                        }
                        return
                    }

                    "/membership/buyXCoin" -> {
                        checkAndLogin(exitBlock) {
                            // pageReason and from are passed to MemberPageStartParam as they are,
                            // and may be null.
                            val pageReason = data.getQueryParameter("pageReason")
                            val from = data.getQueryParameter("from")
                            GAIRouter.build("/gai/member/MemberHalfActivity")
                                .putExtra(
                                    "KEY_HALF_BUY_PAGE_PARAM",
                                    MemberPageStartParam(pageReason = pageReason, from = from)
                                )
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/app/membership/in2xStore" -> {
                        checkAndLogin(exitBlock) {
                            GAIRouter.build("/gai/wallet").start()
                            exitBlock()
                        }
                        return
                    }

                    "/app/membership/half" -> {
                        checkAndLogin(exitBlock) {
                            val benefit = data.getQueryParameter("benefitCode")
                            val productCode = data.getQueryParameter("supportPkg")
                            val defaultPlus = data.getQueryParameter("defaultPlus")
                            // Only supportPkg=1 preselects the default package. Any other value,
                            // or none, passes null.
                            val defaultSelection = when (productCode) {
                                "1" -> "default"
                                else -> null
                            }
                            Logger.e(TAG, "ROUTER_MEMBERSHIP do,activity=$activity")
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                Logger.e(TAG, "ROUTER_MEMBERSHIP do2,activity=$activity")
                                DialogUtil.showLoadingDialog(activity, false)
                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    val startTime = System.currentTimeMillis()
                                    ViewModelPool.getViewModel(MemberViewModel::class.java)
                                        .getCurrUserResource(false)
                                        .await()
                                    // 加载框至少显示 1500ms
                                    val elapsed = System.currentTimeMillis() - startTime
                                    if (elapsed < 1500L) {
                                        delay(1500L - elapsed)
                                    }
                                    withContext(Dispatchers.Main) {
                                        DialogUtil.closeLoading()
                                    }
                                    // Starts the half-screen purchase with the benefit code, the
                                    // preselection and share as the source. showPlusGood is true
                                    // only for defaultPlus=1.
                                    MemberModelManager.startHalfBuyAuto(
                                        benefit,
                                        defaultSelection,
                                        "share",
                                        showPlusGood = defaultPlus == "1"
                                    )
                                    exitBlock()
                                }
                            } else {
                                exitBlock()
                            }
                        }
                        return
                    }

                    "/subscription/record" -> {
                        checkAndLogin(exitBlock) {
                            GAIRouter.build("/gai/pay/subscribe_list").start()
                            exitBlock()
                        }
                        return
                    }

                    "/app/editer/insporation/list" -> {
                        checkAndLogin(exitBlock) {
                            GAIRouter.build("/gai/ai/edit_chat_history").start()
                            exitBlock()
                        }
                        return
                    }

                    "/app/editer/insporation/create", "/app/editer/story/create" -> {
                        // Both the inspiration and story creation paths start the same AI inspire
                        // flow after login.
                        checkAndLogin(exitBlock) {
                            AiEditManager.startAiInspireCreate()
                            exitBlock()
                        }
                        return
                    }

                    "/app/community/QAManager/answer" -> {
                        //回答
                        checkAndLogin(exitBlock) {
                            GAIRouter.build("/gai/personal/user_reward")
                                .putExtra("key_jump_reward_type", "answer_reward")
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/app/community/QAManager/question" -> {
                        //提问
                        checkAndLogin(exitBlock) {
                            GAIRouter.build("/gai/personal/user_reward")
                                .putExtra("key_jump_reward_type", "send_reward")
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/app/community/question/create" -> {
                        checkAndLogin(exitBlock) {
                            // utmSource defaults to H5 when the link carries none. activeId and
                            // activeSource may be null.
                            val activeId = data.getQueryParameter("activeId")
                            val activeSource = data.getQueryParameter("activeSource")
                            val utmSource = data.getQueryParameter("utmSource") ?: "H5"
                            AiEditManager.startAiReward(utmSource, activeSource, activeId)
                            exitBlock()
                        }
                        return
                    }

                    "/app/community/answer/create" -> {
                        // A missing questionID becomes 0, which fails the check below. Other
                        // values go through toLongOrDefault.
                        val questionId = data.getQueryParameter("questionID")?.toLongOrDefault(0L) ?: 0L
                        val answer = data.getQueryParameter("description")
                        val messageId = data.getQueryParameter("chatbotMessageId")
                        val utmSource = data.getQueryParameter("utmSource") ?: "H5"
                        val activeId = data.getQueryParameter("activeId")
                        val activeSource = data.getQueryParameter("activeSource")
                        // Parameters are checked before the login gate, so a link missing its
                        // description or a positive questionID ends at once without prompting for
                        // login.
                        if (answer.isNullOrEmpty() || questionId <= 0L) {
                            Logger.e(TAG, "ROUTER_REWARD_PUBLISH_ANSWER param error")
                            exitBlock()
                            return
                        }
                        checkAndLogin(exitBlock) {
                            AiEditManager.startAiAnswer(
                                questionId,
                                messageId,
                                answer,
                                utmSource,
                                activeSource,
                                activeId
                            )
                            exitBlock()
                        }
                        return
                    }

                    "/app/publish/answer" -> {
                        // Same pre-login check as answer creation. A missing rewardId gives 0 and
                        // is rejected.
                        val rewardId = data.getQueryParameter("rewardId")?.toLongOrDefault(0L) ?: 0L
                        val question = data.getQueryParameter("question")
                        // A missing rewardType gives 2. A present one goes through toIntOrDefault
                        // with 0 as its default argument.
                        val rewardType = data.getQueryParameter("rewardType")?.toIntOrDefault(0) ?: 2
                        val utmSource = data.getQueryParameter("utmSource") ?: "H5"
                        if (question.isNullOrEmpty() || rewardId <= 0L) {
                            Logger.e(TAG, "ROUTER_REWARD_PUBLISH_ANSWER param error")
                            exitBlock()
                            return
                        }
                        checkAndLogin(exitBlock) {
                            GAIRouter
                                .build("reward_answer_media")
                                .putExtra(
                                    "reward_info",
                                    AnswerMediaPublishParam(
                                        rewardId,
                                        rewardType,
                                        question,
                                        utmSource
                                    )
                                )
                                .start()
                            exitBlock()
                        }
                        return
                    }

                    "/app/community/question" -> {
                        // Opens question details after login. An empty questionID only logs an
                        // error and falls through to the shared exitBlock.
                        val questionId = data.getQueryParameter("questionID")
                        val answerId = data.getQueryParameter("answerID")
                        val utmSource = data.getQueryParameter("utmSource") ?: ""
                        Logger.e(TAG, "ROUTER_COMMUNITY_QUESTION_PAGE utmSource=$utmSource")
                        if (questionId.isNullOrEmpty()) {
                            Logger.e(TAG, "ROUTER_COMMUNITY_QUESTION_PAGE param error")
                        } else {
                            checkAndLogin(exitBlock) {
                                try {
                                    // A questionID or answerID that does not parse as a Long is
                                    // sent as 0. A throw from routing is printed, and exitBlock
                                    // still runs afterwards.
                                    GAIRouter
                                        .build("/gai/reward/answer_details")
                                        .putExtra("id", questionId.toLongOrNull() ?: 0L)
                                        .putExtra(
                                            "entranceOfferID",
                                            answerId?.toLongOrNull() ?: 0L
                                        ).putExtra("utm_source", utmSource)
                                        .start()
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                                exitBlock()
                            }
                            return
                        }
                    }

                    else -> {
                        //其他尝试打开webview
                        try {
                            // Fallback for unknown paths, using the decoded full link. Since only
                            // in2x and https pass validation, an unknown https link opens in the
                            // web view and an unknown in2x link opens nothing.
                            if (url != null && url.startsWith("http")) {
                                GAIRouter.build("/gai/login/web/common_web")
                                    .putExtra("url", url)
                                    .start()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }
            // Shared tail for every branch that neither returned early nor deferred its work.
            exitBlock()
        } else {
            // Invalid or missing links end here without opening anything.
            exitBlock()
        }
    }

    /**
     * Runs block now if an account is logged in. Otherwise it registers a one-shot listener and
     * opens the login page. block runs on login success, and fail runs when login fails or the
     * user exits login. handler passes exitBlock as fail, so the caller is released on either
     * outcome.
     */
    fun checkAndLogin(fail: () -> Unit, block: () -> Unit) {
        if (AccountManager.isLogined()) {
            block()
        } else {
            // The listener must be registered before the login page starts, so a login result is
            // not missed.
            AccountManager.addAccountManagerListener(
                object : AccountManager.AccountManagerListener {
                    override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
                        // The listener removes itself before running block, so a later login does
                        // not run the same block again.
                        AccountManager.removeAccountManagerListener(this)
                        block()
                    }

                    override fun onLoginFailed() {
                        AccountManager.removeAccountManagerListener(this)
                        fail()
                    }

                    // Exiting login also counts as failure and runs fail.
                    override fun onExitLogin() {
                        fail()
                    }
                }
            )
            // Uses the full-screen login page, not the half-screen one opened by /halfLogin.
            GAIRouter.build("/gai/login/LoginActivity").start()
        }
    }

    /**
     * Records push statistics when the handling activity is created for a push-originated link.
     * The Uri text is sent, or an empty string if there is none.
     */
    override fun onDeepLinkHandlerActivityCreate(intent: Intent?) {
        Logger.d(TAG, "onDeepLinkHandlerActivityCreate()")
        try {
            intent?.apply {
                // Only intents explicitly marked with push_deep_link set to true are counted. Any
                // throwable from reading the intent or reporting is printed and swallowed.
                if (this.getBooleanExtra("push_deep_link", false)) {
                    statPushPage(this.data?.toString() ?: "")
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Restarts the app at LaunchPageActivity in a fresh task and finishes the current activity. A
     * null intent does nothing.
     */
    override fun onLaunch(activity: Activity, intent: Intent?) {
        try {
            Logger.d(TAG, "onLaunch() activity name = ${activity.localClassName}")
            if (intent != null) {
                // Only the Uri is carried over, not the extras of the incoming intent. NEW_TASK
                // together with CLEAR_TASK removes the existing task's activities before the
                // launch page starts.
                activity.startActivity(
                    Intent(activity, LaunchPageActivity::class.java).apply {
                        this.data = intent.data
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
                // Finishing happens after startActivity returns. If starting throws, the catch
                // below prints the error and the current activity stays open.
                activity.finish()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
