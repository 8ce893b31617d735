/*
 * Maps integer page ids from PageIds to StatisticPageInfo records, and keeps a small set of
 * activity simple class names. Both tables are private and built by Kotlin's lazy delegate. The
 * page table is built on the first getPageInfoById call and the name set on the first
 * isManualEnableActivity call; after that code in this object only reads them. Callers get back
 * either the record for an id (or null when the id is not registered) or a yes/no for a class
 * name. No call order is needed, because each accessor starts its own table's construction.
 */
package com.allarel.dawn.aigc.base.statistics.config

import android.util.SparseArray
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import java.util.concurrent.ConcurrentHashMap

/**
 * A singleton whose only state is two private, lazily built tables. Nothing outside can add,
 * remove or reset entries, so the tables change only when this source is edited.
 */
object StatisticsConfig {
    private val statisticsPageMap by lazy {
    }

    /**
     * Page table keyed by Int page id. The lazy block runs once, on the first read; Kotlin's
     * default lazy mode synchronizes that first run. Every later read of pageArrayMap returns the
     * same SparseArray. Building all of the entries below is paid for by whichever call first
     * reaches getPageInfoById.
     */
    private val pageArrayMap by lazy {
        // SparseArray keeps its Int keys sorted, finds them by binary search and does not box
        // them. Its put replaces any value already stored for that key. So if the same key is put
        // twice, or two PageIds constants hold the same number, getPageInfoById returns whichever
        // entry was written last.
        val map = SparseArray<StatisticPageInfo>()
        // let is used only so that it names the PageIds object and each line can write
        // it.CONSTANT. The block's own result is discarded, and the map is returned on the last
        // line of the lazy block instead.
        PageIds.let {
            // Each record repeats its key as the first constructor argument, so the id inside the
            // record matches the SparseArray key. When adding an entry, pass the same constant in
            // both places, or a lookup will return a record whose id differs from the one asked
            // for. The second argument is a display name and the third a path or class-name
            // string.
            map.put(it.PAGE_ID_STORY_SETTING, StatisticPageInfo(it.PAGE_ID_STORY_SETTING, "故事设定页", "/chat/ProfileActivity",))
            map.put(it.PAGE_ID_LOGIN_ACTIVITY, StatisticPageInfo(it.PAGE_ID_LOGIN_ACTIVITY, "登录页", "/login",))
            map.put(it.PAGE_ID_LOGIN_HALF_FRAGMENT, StatisticPageInfo(it.PAGE_ID_LOGIN_HALF_FRAGMENT, "半屏登录页", "/halfLogin",))
            map.put(it.PAGE_ID_LOGIN_EMAIL_FRAGMENT, StatisticPageInfo(it.PAGE_ID_LOGIN_EMAIL_FRAGMENT, "EmailLoginFragment", "/login/password",))
            map.put(it.PAGE_ID_LOGIN_EMAIL_CODE_FRAGMENT, StatisticPageInfo(it.PAGE_ID_LOGIN_EMAIL_CODE_FRAGMENT, "EmailCodeLoginFragment", "/login/verification",))
            // This line and the next are the only entries that pass a fourth argument, false.
            // Every other entry leaves that argument to StatisticPageInfo's default, which is
            // defined there and not here.
            map.put(it.PAGE_ID_SQUARE_ALL_FRAGMENT, StatisticPageInfo(it.PAGE_ID_SQUARE_ALL_FRAGMENT, "广场页", "/role/all", false))
            map.put(it.PAGE_ID_SOUL_FRAGMENT, StatisticPageInfo(it.PAGE_ID_SOUL_FRAGMENT, "灵魂伴侣", "/app/kizuna/tab", false))
            map.put(it.PAGE_ID_DIALOGUE_HISTORY_FRAGMENT, StatisticPageInfo(it.PAGE_ID_DIALOGUE_HISTORY_FRAGMENT, "MsgFragment", "/role/dialogue/history",))
            map.put(it.PAGE_ID_RECOMMEND_FRAGMENT, StatisticPageInfo(it.PAGE_ID_RECOMMEND_FRAGMENT, "发现页", "/opus/recommend",))
            map.put(it.PAGE_ID_FOLLOW_FRAGMENT, StatisticPageInfo(it.PAGE_ID_FOLLOW_FRAGMENT, "FollowFragment", "/opus/follow",))
            map.put(it.PAGE_ID_VIDEO_FEED_FRAGMENT, StatisticPageInfo(it.PAGE_ID_VIDEO_FEED_FRAGMENT, "VideoFeedFragment", "/opus/flow",))
            map.put(it.PAGE_ID_MESSAGE_FRAGMENT, StatisticPageInfo(it.PAGE_ID_MESSAGE_FRAGMENT, "MessageFragment", "/message",))
            map.put(it.PAGE_ID_USER_EDIT_FRAGMENT, StatisticPageInfo(it.PAGE_ID_USER_EDIT_FRAGMENT, "UserEditPanelActivity", "/user/main/edit",))
            map.put(it.PAGE_ID_TOPIC_RANKING_HOT_FRAGMENT, StatisticPageInfo(it.PAGE_ID_TOPIC_RANKING_HOT_FRAGMENT, "TopicHotRankFragment", "/topic/ranking/hot",))
            map.put(it.PAGE_ID_TOPIC_LIST_ACTIVITY, StatisticPageInfo(it.PAGE_ID_TOPIC_LIST_ACTIVITY, "榜单页", "/topic/ranking",))
            map.put(it.PAGE_ID_TOPIC_NEWEST_RANKING_FRAGMENT, StatisticPageInfo(it.PAGE_ID_TOPIC_NEWEST_RANKING_FRAGMENT, "TopicNewestRankFragment", "/topic/ranking/create",))
            map.put(it.PAGE_ID_TOPIC_HOT_FRAGMENT, StatisticPageInfo(it.PAGE_ID_TOPIC_HOT_FRAGMENT, "TopicHotFragment", "/topic/polymers/hot",))
            map.put(it.PAGE_ID_TOPIC_NEWEST_FRAGMENT, StatisticPageInfo(it.PAGE_ID_TOPIC_NEWEST_FRAGMENT, "TopicNewestFragment", "/topic/polymers/new",))
            map.put(it.PAGE_ID_SEARCH_COMPOSITE_FRAGMENT, StatisticPageInfo(it.PAGE_ID_SEARCH_COMPOSITE_FRAGMENT, "CompositeSearchFragment", "/search/comprehensive",))
            map.put(it.PAGE_ID_SEARCH_ROLE_FRAGMENT, StatisticPageInfo(it.PAGE_ID_SEARCH_ROLE_FRAGMENT, "搜索-角色页", "/search/role",))
            map.put(it.PAGE_ID_SEARCH_REWARD_FRAGMENT, StatisticPageInfo(it.PAGE_ID_SEARCH_REWARD_FRAGMENT, "搜索-悬赏问答页", "/app/search/QA",))
            map.put(it.PAGE_ID_SEARCH_VIDEO_FRAGMENT, StatisticPageInfo(it.PAGE_ID_SEARCH_VIDEO_FRAGMENT, "搜索-视频页", "/search/video",))
            map.put(it.PAGE_ID_SEARCH_PICTURE_FRAGMENT, StatisticPageInfo(it.PAGE_ID_SEARCH_PICTURE_FRAGMENT, "搜索-图片页", "/search/picture",))
            map.put(it.PAGE_ID_SEARCH_USER_FRAGMENT, StatisticPageInfo(it.PAGE_ID_SEARCH_USER_FRAGMENT, "搜索-用户页", "/search/user",))
            map.put(it.PAGE_ID_SEARCH_TOPIC_FRAGMENT, StatisticPageInfo(it.PAGE_ID_SEARCH_TOPIC_FRAGMENT, "TopicSearchFragment", "/search/topic",))
            map.put(it.PAGE_ID_ROLE_PUBLISH_FRAGMENT, StatisticPageInfo(it.PAGE_ID_ROLE_PUBLISH_FRAGMENT, "创建日常页", "/role/publish/opus",))
            // The third argument is not unique across the table. This line and the next share one
            // path, and so do the three coin-pop ids, the two role-create ids and several others.
            // A path therefore cannot identify a single page id, and lookups here go by id only.
            map.put(it.PAGE_ID_PUBLISH_STORY_FRAGMENT, StatisticPageInfo(it.PAGE_ID_PUBLISH_STORY_FRAGMENT, "创建故事页", "/role/publish/story",))
            map.put(it.PAGE_ID_PUBLISH_STORY_STENCI_FRAGMENT, StatisticPageInfo(it.PAGE_ID_PUBLISH_STORY_STENCI_FRAGMENT, "剧本故事模版页", "/role/publish/story",))
            map.put(it.PAGE_ID_PUBLISH_CUSTONIZE_STORY_FRAGMENT, StatisticPageInfo(it.PAGE_ID_PUBLISH_CUSTONIZE_STORY_FRAGMENT, "创建自定义故事页", "/role/publish/custonize_story",))
            map.put(it.PAGE_ID_ORDER_LIST_FRAGMENT, StatisticPageInfo(it.PAGE_ID_ORDER_LIST_FRAGMENT, "OrderListActivity", "/pay/order",))
            map.put(it.PAGE_ID_INTI_LEVEL_LIST_DIALOG, StatisticPageInfo(it.PAGE_ID_INTI_LEVEL_LIST_DIALOG, "IntiLevelListDialog", "/role/intimacy/page",))
            map.put(it.PAGE_ID_GUIDE_VIDEO_ACTIVITY, StatisticPageInfo(it.PAGE_ID_GUIDE_VIDEO_ACTIVITY, "GuideVideoActivity", "GuideVideoActivity",))
            map.put(it.PAGE_ID_SUBSCRIPTION_RECORD, StatisticPageInfo(it.PAGE_ID_SUBSCRIPTION_RECORD, "SubscribeListActivity", "/subscription/record",))
            map.put(it.PAGE_ID_ROLE_PROFILE_FRAGMENT, StatisticPageInfo(it.PAGE_ID_ROLE_PROFILE_FRAGMENT, "角色详情页", "/role/profile/main",))
            map.put(it.PAGE_ID_USER_FOLLOW_FRAGMENT, StatisticPageInfo(it.PAGE_ID_USER_FOLLOW_FRAGMENT, "我的关注页", "/user/main/ifollow",))
            map.put(it.PAGE_ID_USER_FANS_FRAGMENT, StatisticPageInfo(it.PAGE_ID_USER_FANS_FRAGMENT, "我的粉丝页", "/user/main/fans",))
            map.put(it.PAGE_ID_USER_FRIENDS_FRAGMENT, StatisticPageInfo(it.PAGE_ID_USER_FRIENDS_FRAGMENT, "我的好友页", "/user/main/friend",))
            map.put(it.PAGE_ID_SQUARE_RECOMMEND_FRAGMENT, StatisticPageInfo(it.PAGE_ID_SQUARE_RECOMMEND_FRAGMENT, "偶遇页", "/role/recommend",))
            map.put(it.PAGE_ID_DISCOVER_FRAGMENT, StatisticPageInfo(it.PAGE_ID_DISCOVER_FRAGMENT, "发现页", "",))
            map.put(it.PAGE_ID_SQUARE_FRAGMENT, StatisticPageInfo(it.PAGE_ID_SQUARE_FRAGMENT, "奇遇页", "/role",))
            map.put(it.PAGE_ID_MY_FRAGMENT, StatisticPageInfo(it.PAGE_ID_MY_FRAGMENT, "个人中心页", "/user/main",))
            map.put(it.PAGE_ID_MY_VISITOR_FRAGMENT, StatisticPageInfo(it.PAGE_ID_MY_VISITOR_FRAGMENT, "个人中心页-客态", "/user/visitor",))
            map.put(it.PAGE_ID_MY_FOLLOW_FRAGMENT, StatisticPageInfo(it.PAGE_ID_MY_FOLLOW_FRAGMENT, "我的关注页", "MyFollowFragment",))
            map.put(it.PAGE_ID_CHARACTER_TXT_FRAGMENT, StatisticPageInfo(it.PAGE_ID_CHARACTER_TXT_FRAGMENT, "生成形象页-通过文本", "CharacterTxtFragment",))
            map.put(it.PAGE_ID_CHARACTER_IMG_FRAGMENT, StatisticPageInfo(it.PAGE_ID_CHARACTER_IMG_FRAGMENT, "生成形象页-通过图像", "CharacterImgFragment",))
            map.put(it.PAGE_ID_MESSAGE_FOLLOW_LIST, StatisticPageInfo(it.PAGE_ID_MESSAGE_FOLLOW_LIST, "MessageFollowListActivity", "/message/follow",))
            map.put(it.PAGE_ID_MESSAGE_LIKE_LIST, StatisticPageInfo(it.PAGE_ID_MESSAGE_LIKE_LIST, "MessageFollowListActivity", "/message/like",))
            map.put(it.PAGE_ID_MESSAGE_COMMENT_LIST, StatisticPageInfo(it.PAGE_ID_MESSAGE_COMMENT_LIST, "MessageFollowListActivity", "/message/comment",))
            map.put(it.PAGE_ID_PROFILE_IMG_LIST_ACTIVITY, StatisticPageInfo(it.PAGE_ID_PROFILE_IMG_LIST_ACTIVITY, "相册页", "ImageListAcitity",))
            map.put(it.PAGE_ID_SYS_MESSAGE, StatisticPageInfo(it.PAGE_ID_SYS_MESSAGE, "系统消息页", "/message/sys",))
            map.put(it.PAGE_ID_MEMBER, StatisticPageInfo(it.PAGE_ID_MEMBER, "开通会员页", "/membership/center",))
            map.put(it.PAGE_ID_MEMBER_MY, StatisticPageInfo(it.PAGE_ID_MEMBER_MY, "会员中心页", "/membership/my",))
            map.put(it.PAGE_ID_MEMBER_HALF, StatisticPageInfo(it.PAGE_ID_MEMBER_HALF, "开通会员页-浮层", "/app/membership/half",))
            map.put(it.PAGE_ID_MEMBER_HALF_CHARGE, StatisticPageInfo(it.PAGE_ID_MEMBER_HALF_CHARGE, "购买商品页-浮层", "/membership/half_charge",))
            map.put(it.PAGE_ID_COIN_POP, StatisticPageInfo(it.PAGE_ID_COIN_POP, "XCoin余额不足页", "CoinPopFragment",))
            map.put(it.PAGE_ID_COIN_POP_CHARGE, StatisticPageInfo(it.PAGE_ID_COIN_POP_CHARGE, "XCoin余额不足页-充值", "CoinPopFragment",))
            map.put(it.PAGE_ID_COIN_POP_FREE, StatisticPageInfo(it.PAGE_ID_COIN_POP_FREE, "XCoin余额不足页-免费", "CoinPopFragment",))
            map.put(it.PAGE_ID_COIN_HOME, StatisticPageInfo(it.PAGE_ID_COIN_HOME, "xcoin 中心", "CoinHomeFragment",))
            map.put(it.PAGE_ID_COIN_HOME_CHARGE, StatisticPageInfo(it.PAGE_ID_COIN_HOME_CHARGE, "xcoin 中心-充值", "CoinChargeFragment",))
            map.put(it.PAGE_ID_COIN_HOME_FREE, StatisticPageInfo(it.PAGE_ID_COIN_HOME_FREE, "xcoin 中心-免费", "CoinFreeFragment",))
            map.put(it.PAGE_ID_SET, StatisticPageInfo(it.PAGE_ID_SET, "设置页", "/set",))
            map.put(it.PAGE_ID_ONE_CREATE_ROLE_ACTIVITY, StatisticPageInfo(it.PAGE_ID_ONE_CREATE_ROLE_ACTIVITY, "创建角色页", "CreateRoleFragment",))
            map.put(it.PAGE_ID_ONE_CREATE_ROLE_EDIT_ACTIVITY, StatisticPageInfo(it.PAGE_ID_ONE_CREATE_ROLE_EDIT_ACTIVITY, "编辑角色页", "CreateRoleFragment",))
            map.put(it.PAGE_ID_USER_MAIN_ROLE_ACTIVITY, StatisticPageInfo(it.PAGE_ID_USER_MAIN_ROLE_ACTIVITY, "我的角色页", "/user/main/role",))
            map.put(it.PAGE_ID_USER_VISITOR_ROLE_ACTIVITY, StatisticPageInfo(it.PAGE_ID_USER_VISITOR_ROLE_ACTIVITY, "我的角色页", "/user/visitor/role",))
            map.put(it.PAGE_ID_USER_MAIN_OPUS_ACTIVITY, StatisticPageInfo(it.PAGE_ID_USER_MAIN_OPUS_ACTIVITY, "角色日常页", "/user/main/opus",))
            map.put(it.PAGE_ID_USER_VISITOR_OPUS_ACTIVITY, StatisticPageInfo(it.PAGE_ID_USER_VISITOR_OPUS_ACTIVITY, "角色日常页", "/user/visitor/opus",))
            map.put(it.PAGE_ID_USER_MAIN_LIKE_ACTIVITY, StatisticPageInfo(it.PAGE_ID_USER_MAIN_LIKE_ACTIVITY, "我的喜欢页", "/user/main/like",))
            map.put(it.PAGE_ID_USER_VISITOR_LIKE_ACTIVITY, StatisticPageInfo(it.PAGE_ID_USER_VISITOR_LIKE_ACTIVITY, "我的喜欢页", "/user/visitor/like",))
            map.put(it.PAGE_ID_USER_MAIN_REWARD_ACTIVITY, StatisticPageInfo(it.PAGE_ID_USER_MAIN_REWARD_ACTIVITY, "我的悬赏页", "/user/main/reward"))
            map.put(it.PAGE_ID_USER_VISITOR_REWARD_ACTIVITY, StatisticPageInfo(it.PAGE_ID_USER_VISITOR_REWARD_ACTIVITY, "我的悬赏页", "/user/visitor/reward"))
            map.put(it.PAGE_ID_CREATE_ROLE_IMAGE_ACTIVITY, StatisticPageInfo(it.PAGE_ID_CREATE_ROLE_IMAGE_ACTIVITY, "选择形象页", "CreateImageActivity",))
            map.put(it.PAGE_ID_CHAT_ACTIVITY, StatisticPageInfo(it.PAGE_ID_CHAT_ACTIVITY, "对话页", "/role/dialogue",))
            map.put(it.PAGE_ID_ROLE_PAY, StatisticPageInfo(it.PAGE_ID_ROLE_PAY, "角色解锁页", "RolePayPage",))
            map.put(it.PAGE_ID_TTS_CLONE_SET, StatisticPageInfo(it.PAGE_ID_TTS_CLONE_SET, "音色克隆页", "",))
            map.put(it.PAGE_ID_TTS_RECORD_DIALOG, StatisticPageInfo(it.PAGE_ID_TTS_RECORD_DIALOG, "音色录制页", "ToneRecordDialog",))
            map.put(it.PAGE_ID_TTS_RECORD_PERMISSION, StatisticPageInfo(it.PAGE_ID_TTS_RECORD_PERMISSION, "克隆提示页", "ToneRecordDialog",))
            map.put(it.PAGE_ID_TTS_SET_ACTIVITY, StatisticPageInfo(it.PAGE_ID_TTS_SET_ACTIVITY, "声音设置页", "TtsSetActivity",))
            // The third string is stored exactly as written and takes several forms across the
            // table: slash-prefixed route paths, simple class names and fully qualified class
            // names like this one. Nothing in this object checks or normalizes it.
            map.put(it.PAGE_ID_RIGHTS_ACTIVITY, StatisticPageInfo(it.PAGE_ID_RIGHTS_ACTIVITY, "我的权益页", "com.allarel.dawn.aigc.rights.RightsActivity",))
            map.put(it.PAGE_ID_NPC_SET_ACTIVITY, StatisticPageInfo(it.PAGE_ID_NPC_SET_ACTIVITY, "角色设定页", "com.allarel.dawn.aigc.scene.chat.ui.NpcSetActivity",))
            map.put(it.PAGE_ID_WEBVIEW, StatisticPageInfo(it.PAGE_ID_WEBVIEW, "webview", "/webView",))
            map.put(it.PAGE_ID_CREATE_DIALOG, StatisticPageInfo(it.PAGE_ID_CREATE_DIALOG, "创建弹框", "AiReleaseActivity",))
            map.put(it.PAGE_ID_PUSH_NOTIFYCATION, StatisticPageInfo(it.PAGE_ID_PUSH_NOTIFYCATION, "通知开启页", "NotifyDialog",))
            map.put(it.PAGE_ID_SEARCH, StatisticPageInfo(it.PAGE_ID_SEARCH, "搜索页", "/search",))
            // From here on, the constants use the PAGER_ID_ prefix or no prefix at all
            // (ANSWER_DETAILS, COMMENT, ANSWER_LIST). They are read from the same PageIds object
            // and share one key space with the PAGE_ID_ ones, so a numeric clash would make one
            // entry overwrite the other under the put rule above.
            map.put(it.PAGER_ID_GENDER, StatisticPageInfo(it.PAGER_ID_GENDER, "偏好选择页", "com.allarel.dawn.aigc.login.fragment.SexFragment",))
            map.put(it.PAGER_ID_WALLET, StatisticPageInfo(it.PAGER_ID_WALLET, "我的背包页", "/wallet",))
            map.put(it.PAGER_ID_REWARD_RECOMMEND, StatisticPageInfo(it.PAGER_ID_REWARD_RECOMMEND, "悬赏推荐页", "com.allarel.dawn.aigc.reward.fragment.RewardRecommendFragment",))
            map.put(it.PAGER_ID_REWARD_REWARD, StatisticPageInfo(it.PAGER_ID_REWARD_REWARD, "悬赏页", "com.allarel.dawn.aigc.reward.fragment.RewardFragment",))
            map.put(it.PAGER_ID_REWARD_EDIT, StatisticPageInfo(it.PAGER_ID_REWARD_EDIT, "编辑悬赏页", "com.allarel.dawn.aigc.reward.fragment.RewardUpdateFragment",))
            map.put(it.PAGER_ID_REWARD_SETTING, StatisticPageInfo(it.PAGER_ID_REWARD_SETTING, "悬赏细节设置页", "com.allarel.dawn.aigc.reward.dialog.RewardPublishDialog",))
            // This entry and the next both store the generic string "Dialog" as their third value.
            // Only their id and display name tell the two records apart.
            map.put(it.PAGER_ID_TTS_UPGRADE, StatisticPageInfo(it.PAGER_ID_TTS_UPGRADE, "开通提示-语音播放", "Dialog",))
            map.put(it.PAGER_ID_XPRO_UPGRADE, StatisticPageInfo(it.PAGER_ID_XPRO_UPGRADE, "开通提示-XPRO", "Dialog",))
            map.put(it.ANSWER_DETAILS, StatisticPageInfo(it.ANSWER_DETAILS, "悬赏回答页", "com.allarel.dawn.aigc.reward.AnswerDetailsActivity",))
            map.put(it.ANSWER_DETAILS, StatisticPageInfo(it.ANSWER_DETAILS, "悬赏回答页", "com.allarel.dawn.aigc.reward.AnswerDetailsActivity",))
            map.put(it.PAGE_ID_XCON_CHARGE, StatisticPageInfo(it.PAGE_ID_XCON_CHARGE, "XCoin充值页", "WalletHalfFragment"))
            map.put(it.PAGE_ID_SPU_DETAIL, StatisticPageInfo(it.PAGE_ID_SPU_DETAIL, "商品详情页", "SpuInfoFragment"))
            map.put(it.PAGE_ID_AI_CREATE_START_DIALOG, StatisticPageInfo(it.PAGE_ID_AI_CREATE_START_DIALOG, "主页按钮", "AiReleaseBottomSheetFragment"))
            map.put(it.ANSWER_LIST, StatisticPageInfo(it.ANSWER_LIST, "悬赏详情页", "com.allarel.dawn.aigc.reward.AnswerListActivity"))
            map.put(it.PAGER_ID_EDIT_HISTORY, StatisticPageInfo(it.PAGER_ID_EDIT_HISTORY, "创意文本页", "AiEditHistoryListActivity",))
            map.put(it.PAGER_ID_EDIT_STORY_HISTORY_DETAIL, StatisticPageInfo(it.PAGER_ID_EDIT_STORY_HISTORY_DETAIL, "故事详情页", "AiHistoryDetailActivity",))
            map.put(it.PAGER_ID_EDIT_INSPIRATION_HISTORY_DETAIL, StatisticPageInfo(it.PAGER_ID_EDIT_INSPIRATION_HISTORY_DETAIL, "灵感详情页", "AiHistoryDetailActivity",))
            map.put(it.PAGER_ID_EDIT_IMPORT_DETAIL, StatisticPageInfo(it.PAGER_ID_EDIT_IMPORT_DETAIL, "导入详情页", "AiImportDetailActivity",))
            map.put(it.PAGER_ID_MY_REWARD, StatisticPageInfo(it.PAGER_ID_MY_REWARD, "我的悬赏页", "MyRewardListActivity",))
            map.put(it.COMMENT, StatisticPageInfo(it.COMMENT, "评论页", "CommendMsgDialog",))
            map.put(it.PAGER_ID_REWARD_COMMUNITY, StatisticPageInfo(it.PAGER_ID_REWARD_COMMUNITY, "悬赏社区页", "com.allarel.dawn.aigc.reward.fragment.RewardHomeTabFragment",))
            map.put(it.PAGER_ID_WORKS, StatisticPageInfo(it.PAGER_ID_WORKS, "作品页", "com.allarel.dawn.aigc.videofeed.fragment.VideoFeedFragment",))
            map.put(it.PAGER_ID_AI_CHAT_REWARD, StatisticPageInfo(it.PAGER_ID_AI_CHAT_REWARD, "AI创作页-悬赏", "RewardPublishChatBot",))
            map.put(it.PAGER_ID_AI_CHAT_REWARD_ANSWER, StatisticPageInfo(it.PAGER_ID_AI_CHAT_REWARD_ANSWER, "AI创作页-应援", "RewardAnswerChatBot",))
            map.put(it.PAGER_ID_AI_CHAT_DEEP_EDIT, StatisticPageInfo(it.PAGER_ID_AI_CHAT_DEEP_EDIT, "深度编辑页", "AiEditStoryEditActivity",))
            map.put(it.PAGER_ID_AI_CHAT_MAIN, StatisticPageInfo(it.PAGER_ID_AI_CHAT_MAIN, "创作页", "AiMainActivity",))
            map.put(it.PAGER_ID_AI_CHAT_ROLE, StatisticPageInfo(it.PAGER_ID_AI_CHAT_ROLE, "AI创作页", "AiRoleCreateFragment",))
            map.put(it.PAGER_ID_AI_CHAT_IMG, StatisticPageInfo(it.PAGER_ID_AI_CHAT_IMG, "AI生图页", "AiRoleCreateImgFragment",))
            map.put(it.PAGER_ID_AI_ROLE_INFO_EIDT, StatisticPageInfo(it.PAGER_ID_AI_ROLE_INFO_EIDT, "编辑角色信息页", "EditRoleInfoActivity",))
            // Last entry. A page that is missing from this block is not in the table, so
            // getPageInfoById returns null for its id.
            map.put(it.PAGER_ID_NEW_FOLLOW, StatisticPageInfo(it.PAGER_ID_NEW_FOLLOW, "首页-关注", "NewFollowFragement",))
        }
        // The SparseArray itself is the lazy block's value, so pageArrayMap has type
        // SparseArray<StatisticPageInfo>. No code in this object modifies it after this point.
        map
    }

    // 需要手动上报页面的 Activity
    private val manualPageActivity by lazy {
        // A ConcurrentHashMap is used as a set of names. Each key and its value are the same
        // string, and only the keys are consulted, by isManualEnableActivity. The entries are
        // simple class names, not package-qualified ones.
        val map = ConcurrentHashMap<String, String>()
        map["MainActivity"] = "MainActivity"
        map["SearchActivity"] = "SearchActivity"

        // Adding another activity means inserting its simple class name as a key here. Putting a
        // key that is already present just rewrites the same value and leaves the set unchanged.
        map
    }

    /**
     * Returns the record registered for pageId, or null when no entry uses that id; the first call
     * also builds the whole page table. For example, passing PAGE_ID_LOGIN_ACTIVITY returns the
     * record from the login line, while a number that no entry uses returns null. Callers must
     * handle the null case.
     */
    fun getPageInfoById(pageId: Int): StatisticPageInfo? {
        // Kotlin's indexing operator calls SparseArray.get(int), which returns null for a missing
        // key instead of throwing.
        return pageArrayMap[pageId]
    }

    /**
     * Returns true only when simpleClassName exactly equals one of the keys in manualPageActivity.
     * The match is case-sensitive and covers the whole string. "MainActivity" gives true, but
     * "mainactivity" or a package-qualified MainActivity gives false, so callers should pass the
     * class's simple name.
     */
    fun isManualEnableActivity(simpleClassName: String):
            Boolean {
        // containsKey looks only at the keys; the stored values play no part in the answer.
        return manualPageActivity.containsKey(simpleClassName)
    }
}
