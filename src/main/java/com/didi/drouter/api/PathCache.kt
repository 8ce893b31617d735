/*
 * Keeps one process-wide table that maps route path strings to fully qualified activity class
 * names. The table is filled in a single block on first read. Callers look up a path with the
 * map's get, which returns null when no entry exists. Because the property hands out the live
 * ConcurrentHashMap, any caller can add or replace entries after it is built, and concurrent reads
 * and writes are allowed. Nothing here starts an activity or loads a class; the values are only
 * strings.
 */
package com.didi.drouter.api

import java.util.concurrent.ConcurrentHashMap

/**
 * As a Kotlin object there is exactly one instance per class loader, so every caller shares the
 * same pathCache map.
 */
object PathCache {
    /**
    使用 lazy 实现懒加载机制，确保这段初始化逻辑只在第一次访问 pathCache 时执行，之后每次访问都可以直接获取已经初始化的值。
     它不会立即初始化，而是 在你第一次访问 pathCache 变量时才执行其初始化代码。
    */
    val pathCache: ConcurrentHashMap<String, String> by lazy {
        // apply returns the map itself, so the lazy value is the filled map. The default lazy mode
        // is synchronized, so concurrent first readers wait and the block runs once.
        ConcurrentHashMap<String, String>().apply {
            // Values are plain strings. Nothing here checks that the named class exists, so a
            // renamed or moved activity only fails when some caller tries to load the string.
            this["/gai/main"] = "com.allarel.pika.MainActivity"
            this["/gai/login/LoginActivity"] = "com.allarel.dawn.aigc.login.LoginPanelActivity"
            this["/gai/login/LoginHalfActivity"] = "com.allarel.dawn.aigc.login.LoginHalfActivity"
            this["/gai/login/videofeed/videofeedpage"] = "com.allarel.dawn.aigc.videofeed.activity.VideoFeedActivity"
            this["/gai/login/web/common_web"] = "com.allarel.dawn.aigc.web.activity.WebActivity"
            this["/gai/search/search_page"] = "com.allarel.dawn.aigc.search.activity.SearchActivity"
            this["/gai/personal/personal_activity"] = "com.allarel.dawn.aigc.personal.activity.PersonalActivity"
            this["/gai/personal/set_activity"] = "com.allarel.dawn.aigc.personal.activity.SetActivity"
            this["/gai/personal/user_relation_activity"] = "com.allarel.dawn.aigc.personal.activity.UserRelationActivity"
            this["/gai/personal/about_activity"] = "com.allarel.dawn.aigc.personal.activity.AboutActivity"
            this["/gai/personal/user_edit"] = "com.allarel.dawn.aigc.personal.activity.UserEditPanelActivity"
            this["/gai/login/scan"] = "com.allarel.dawn.aigc.scan.spi.ScanningActivity"
            this["/gai/message"] = "com.allarel.dawn.aigc.message.activity.MessageFollowListActivity"
            this["/gai/topic/detail_page"] = "com.allarel.dawn.aigc.topic.activity.TopicDetailActivity"
            this["/gai/topic/list_page"] = "com.allarel.dawn.aigc.topic.activity.TopicListActivity"
            // This class is also the value for "/gai/scene/empty_activity" further down. Both
            // paths resolve to the same class, so searching by value finds two keys.
            this["/gai/scene/create_role"] = "com.allarel.dawn.aigc.scene.role.EmptyRoleActivity"
            this["/gai/scene/create_role_one_create"] = "com.allarel.dawn.aigc.scene.role.OneCreateRoleActivity"
            this["/gai/scene/role_profile"] = "com.allarel.dawn.aigc.scene.square.ui.RoleProfileActivity"
            this["/gai/scene/chat"] = "com.allarel.dawn.aigc.scene.chat.ChatActivity"
            this["/gai/tts/tip"] = "com.allarel.dawn.aigc.scene.chat.tts.TtsTipActivity"
            this["/gai/pay/pay_list"] = "com.allarel.aigc.thirdimpl.pay.ui.OrderListActivity"
            this["/gai/pay/subscribe_list"] = "com.allarel.aigc.thirdimpl.pay.ui.SubscribeListActivity"
            this["/gai/publish/main"] = "com.allarel.dawn.aigc.publish.PublishActivity"
            this["/gai/publish/trans"] = "com.allarel.dawn.aigc.publish.PublishTranActivity"
            this["/gai/scene/create_adventure"] = "com.allarel.dawn.aigc.scene.adventure.AdventureActivity"
            this["/gai/story_stencil"] = "com.allarel.dawn.aigc.scene.adventure.StoryStencilActivity"
            this["/gai/system_message"] = "com.allarel.dawn.aigc.message.activity.SystemMessageActivity"
            // Keys are matched as exact, case-sensitive strings. A trailing slash, a query string
            // or a different case in the requested path gives null, not this entry.
            this["/gai/deepLink"] = "com.allarel.pika.DeepLinkHandlerActivity"
            this["/gai/debugpage"] = "com.allarel.dawn.aigc.base.debug.DebugToolsActivity"
            this["/gai/member/home"] = "com.allarel.dawn.aigc.my.member.activity.MemberActivity"
            this["/gai/member/right"] = "com.allarel.dawn.aigc.my.member.activity.MemberRightActivity"
            this["/gai/member/MemberHalfActivity"] = "com.allarel.dawn.aigc.my.member.activity.MemberHalfActivity"
            this["/gai/personal/user_favorite"] = "com.allarel.dawn.aigc.personal.activity.MyFavoriteListActivity"
            this["/gai/personal/user_role"] = "com.allarel.dawn.aigc.personal.activity.MyRoleListActivity"
            this["/gai/personal/user_role_dynamic"] = "com.allarel.dawn.aigc.personal.activity.MyRoleDynamicListActivity"
            this["/gai/login/user_register_mem"] = "com.allarel.dawn.aigc.login.LoginThirdMemberActivity"
            this["/gai/wallet"] = "com.allarel.dawn.aigc.wallet.WalletActivity"
            this["/gai/feature"] = "com.allarel.dawn.aigc.feature.activity.FeaturePackageActivity"
            this["/gai/membership/rights"] = "com.allarel.dawn.aigc.rights.RightsActivity"
            this["/gai/wallet/half"] = "com.allarel.dawn.aigc.wallet.WalletHalfActivity"
            this["/gai/ai/edit_chat"] = "com.allarel.dawn.aigc.aiedit.AiEditActivity"
            // This maps to the same class as "/gai/scene/create_role". Changing the class for one
            // path does not change the other.
            this["/gai/scene/empty_activity"] = "com.allarel.dawn.aigc.scene.role.EmptyRoleActivity"
            this["/gai/personal/user_reward"] = "com.allarel.dawn.aigc.personal.activity.MyRewardListActivity"
            this["/gai/ai/edit_chat_history"] = "com.allarel.dawn.aigc.aiedit.ui.AiEditHistoryListActivity"
            this["/gai/ai/edit_import_detail"] = "com.allarel.dawn.aigc.aiedit.ui.AiImportDetailActivity"
            this["/gai/ai/edit_history_detail"] = "com.allarel.dawn.aigc.aiedit.ui.AiHistoryDetailActivity"
            // This key has no leading slash or "/gai" prefix. A lookup must pass
            // "reward_answer_media" exactly, and "/gai/reward_answer_media" would miss.
            this["reward_answer_media"] = "com.allarel.dawn.aigc.reward.answer.AnswerPublishMediaActivity"
            this["/gai/ai/ai_edit_originality_list"] = "com.allarel.dawn.aigc.aichat.ui.AiOriginalityListActivity"
            this["/gai/ai/ai_edit_import_story"] = "com.allarel.dawn.aigc.aichat.ui.AiImportStoryActivity"
            this["/gai/ai/ai_edit_import_inspiration"] = "com.allarel.dawn.aigc.aichat.ui.AiImportInspirationActivity"
            this["/gai/ai/ai_edit_import_setting"] = "com.allarel.dawn.aigc.aichat.ui.AiImportSettingActivity"
            // The key name does not match the class it points to. Lookups depend only on the exact
            // key string, so renaming either side must keep this pair in sync with callers.
            this["/gai/ai/ai_edit_setting"] = "com.allarel.dawn.aigc.aichat.ui.OriginalitySquareActivity"
            this["/gai/ai/ai_edit_setting_detail"] = "com.allarel.dawn.aigc.aichat.ui.AiSettingDetailActivity"
            this["/gai/ai/ai_edit_setting_search"] = "com.allarel.dawn.aigc.aichat.ui.SettingSearchActivity"
            this["/gai/reward/answer_details"] = "com.allarel.dawn.aigc.reward.AnswerDetailsActivity"
            this["/gai/reward/answer_list"] = "com.allarel.dawn.aigc.reward.AnswerListActivity"
            this["/gai/recommend"] = "com.allarel.dawn.aigc.reward.activity.RewardRecommendActivity"
            this["/gai/answer"] = "com.allarel.dawn.aigc.reward.activity.RewardActivity"
            this["/gai/send_reward_preview"] = "com.allarel.dawn.aigc.reward.aiedit.SendRewardPreViewActivity"
            this["/gai/reward/reward_edit"] = "com.allarel.dawn.aigc.reward.aiedit.RewardAiEditPublishActivity"
            this["/gai/aichat/main"] = "com.allarel.dawn.aigc.aichat.AiMainActivity"
            // A new route must be added inside this apply block to be present when the first read
            // returns. A put made elsewhere only takes effect from that call onward.
            this["/gai/rn_setting"] = "com.allarel.dawn.aigc.rn.RnSettingActivity"
        }
    }
}
