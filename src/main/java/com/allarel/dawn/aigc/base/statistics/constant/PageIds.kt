/*
 * Gives each screen, dialog and tab of the app a fixed integer id used as a statistics page
 * identifier, all held as properties of one singleton. PAGE_ID_NONE and PAGE_ID_COMMON take 0 and
 * 1 from the counter id, and every other id is PAGE_ID_NONE plus a literal offset, so the values
 * run from 2 to 116 and no two are equal. Kotlin runs the property initializers and the init block
 * in textual order on first access to the object, so id is 2 while the offsets are evaluated and
 * is then set to 117 at the end.
 */
package com.allarel.dawn.aigc.base.statistics.constant

object PageIds {
    /**
     * Public mutable counter that starts at 0. The two post-increments below move it to 2, and
     * init then overwrites it with 117. Changing it later does not alter any val here, because
     * each val is computed once during object initialization.
     */
    var id = 0

    /**
     * Post-increment returns the old value, so this gets 0 and id becomes 1. The next line gets 1
     * and leaves id at 2. Swapping the two lines would swap 0 and 1, but it would not shift the
     * later ids, which depend only on PAGE_ID_NONE.
     */
    val PAGE_ID_NONE = id++

    val PAGE_ID_COMMON = id++

    /**登录页*/
    val PAGE_ID_LOGIN_ACTIVITY = PAGE_ID_NONE + 2

    /**登录半屏页*/
    val PAGE_ID_LOGIN_HALF_FRAGMENT = PAGE_ID_NONE + 3

    /**邮箱登录半屏页*/
    val PAGE_ID_LOGIN_EMAIL_FRAGMENT = PAGE_ID_NONE + 4

    /**邮箱注册填写验证码页*/
    val PAGE_ID_LOGIN_EMAIL_CODE_FRAGMENT = PAGE_ID_NONE + 5

    /**广场推荐*/
    val PAGE_ID_SQUARE_RECOMMEND_FRAGMENT = PAGE_ID_NONE + 6

    /**广场精选*/
    val PAGE_ID_SQUARE_ALL_FRAGMENT = PAGE_ID_NONE + 7

    /**对话历史页*/
    val PAGE_ID_DIALOGUE_HISTORY_FRAGMENT = PAGE_ID_NONE + 8

    /**发现Fragment*/
    val PAGE_ID_DISCOVER_FRAGMENT = PAGE_ID_NONE + 9

    /*** 角色广场*/
    val PAGE_ID_SOUL_FRAGMENT = PAGE_ID_NONE + 10

    /**广场*/
    val PAGE_ID_SQUARE_FRAGMENT = PAGE_ID_NONE + 11

    /**角色主页fragment*/
    val PAGE_ID_ROLE_PROFILE_FRAGMENT = PAGE_ID_NONE + 12

    /**聊天界面Activity*/
    val PAGE_ID_CHAT_ACTIVITY = PAGE_ID_NONE + 13

    /**角色付费提示页*/
    val PAGE_ID_ROLE_PAY = PAGE_ID_NONE + 14

    //TTS引导页
    val PAGE_ID_TTS_CUSTOM_GUIDE = PAGE_ID_NONE + 15

    //自选音色
    val PAGE_ID_TTS_CLONE_SET = PAGE_ID_NONE + 16

    //角色语音-录制语音dialog
    val PAGE_ID_TTS_RECORD_DIALOG = PAGE_ID_NONE + 17

    //权限提醒dialog
    val PAGE_ID_TTS_RECORD_PERMISSION = PAGE_ID_NONE + 18

    //TTS第三步：设置角色的一句话简述
    val PAGE_ID_TTS_SET_ACTIVITY = PAGE_ID_NONE + 19

    //套餐页
    val PAGE_ID_RIGHTS_ACTIVITY = PAGE_ID_NONE + 20

    //NPC设置页(个性化)
    val PAGE_ID_NPC_SET_ACTIVITY = PAGE_ID_NONE + 21

    //推荐列表fragment
    val PAGE_ID_RECOMMEND_FRAGMENT = PAGE_ID_NONE + 22

    //关注fragment
    val PAGE_ID_FOLLOW_FRAGMENT = PAGE_ID_NONE + 23

    //视频流fragment
    val PAGE_ID_VIDEO_FEED_FRAGMENT = PAGE_ID_NONE + 24

    //消息列表
    val PAGE_ID_MESSAGE_FRAGMENT = PAGE_ID_NONE + 25

    //关注列表
    val PAGE_ID_MESSAGE_FOLLOW_LIST = PAGE_ID_NONE + 26

    //点赞列表
    val PAGE_ID_MESSAGE_LIKE_LIST = PAGE_ID_NONE + 27

    //评论列表
    val PAGE_ID_MESSAGE_COMMENT_LIST = PAGE_ID_NONE + 28

    //我的页面
    val PAGE_ID_MY_FRAGMENT = PAGE_ID_NONE + 29
    /**
     * The visitor and follow variants of the "my" page take 30 and 31.
     */
    val PAGE_ID_MY_VISITOR_FRAGMENT = PAGE_ID_NONE + 30
    val PAGE_ID_MY_FOLLOW_FRAGMENT = PAGE_ID_NONE + 31

    //关注页
    val PAGE_ID_USER_FOLLOW_FRAGMENT = PAGE_ID_NONE + 32
    val PAGE_ID_USER_FANS_FRAGMENT = PAGE_ID_NONE + 33
    val PAGE_ID_USER_FRIENDS_FRAGMENT = PAGE_ID_NONE + 34


    //个人信息页
    val PAGE_ID_USER_EDIT_FRAGMENT = PAGE_ID_NONE + 35

    //话题列表
    val PAGE_ID_TOPIC_RANKING_HOT_FRAGMENT = PAGE_ID_NONE + 36
    val PAGE_ID_TOPIC_LIST_ACTIVITY = PAGE_ID_NONE + 37
    val PAGE_ID_TOPIC_NEWEST_RANKING_FRAGMENT = PAGE_ID_NONE + 38
    val PAGE_ID_TOPIC_HOT_FRAGMENT = PAGE_ID_NONE + 39
    val PAGE_ID_TOPIC_NEWEST_FRAGMENT = PAGE_ID_NONE + 40


    //搜索结果
    val PAGE_ID_SEARCH_COMPOSITE_FRAGMENT = PAGE_ID_NONE + 41
    val PAGE_ID_SEARCH_ROLE_FRAGMENT = PAGE_ID_NONE + 42
    val PAGE_ID_SEARCH_REWARD_FRAGMENT = PAGE_ID_NONE + 43
    val PAGE_ID_SEARCH_VIDEO_FRAGMENT = PAGE_ID_NONE + 44
    val PAGE_ID_SEARCH_PICTURE_FRAGMENT = PAGE_ID_NONE + 45
    val PAGE_ID_SEARCH_USER_FRAGMENT = PAGE_ID_NONE + 46
    val PAGE_ID_SEARCH_TOPIC_FRAGMENT = PAGE_ID_NONE + 47

    /**
     * Value 48 sits between the search block (41–47) and the publish block (49–51).
     */
    val PAGE_ID_ROLE_PUBLISH_FRAGMENT = PAGE_ID_NONE + 48

    //发布动态
    val PAGE_ID_PUBLISH_STORY_FRAGMENT = PAGE_ID_NONE + 49
    val PAGE_ID_PUBLISH_STORY_STENCI_FRAGMENT = PAGE_ID_NONE + 50
    val PAGE_ID_PUBLISH_CUSTONIZE_STORY_FRAGMENT = PAGE_ID_NONE + 51

    //育成
    val PAGE_ID_ORDER_LIST_FRAGMENT = PAGE_ID_NONE + 52
    val PAGE_ID_INTI_LEVEL_LIST_DIALOG = PAGE_ID_NONE + 53

    //人设创建页
    val PAGE_ID_CHARACTER_TXT_FRAGMENT = PAGE_ID_NONE + 54
    val PAGE_ID_CHARACTER_IMG_FRAGMENT = PAGE_ID_NONE + 55
    val PAGE_ID_PROFILE_IMG_LIST_ACTIVITY = PAGE_ID_NONE + 56
    val PAGE_ID_ONE_CREATE_ROLE_ACTIVITY = PAGE_ID_NONE + 57
    val PAGE_ID_ONE_CREATE_ROLE_EDIT_ACTIVITY = PAGE_ID_NONE + 58
    val PAGE_ID_CREATE_ROLE_IMAGE_ACTIVITY = PAGE_ID_NONE + 59

    val PAGE_ID_GUIDE_VIDEO_ACTIVITY = PAGE_ID_NONE + 60

    val PAGE_ID_USER_MAIN_LIKE_ACTIVITY = PAGE_ID_NONE + 61
    val PAGE_ID_USER_VISITOR_LIKE_ACTIVITY = PAGE_ID_NONE + 62
    val PAGE_ID_USER_MAIN_ROLE_ACTIVITY = PAGE_ID_NONE + 63
    val PAGE_ID_USER_VISITOR_ROLE_ACTIVITY = PAGE_ID_NONE + 64
    val PAGE_ID_USER_MAIN_OPUS_ACTIVITY = PAGE_ID_NONE + 65
    val PAGE_ID_USER_VISITOR_OPUS_ACTIVITY = PAGE_ID_NONE + 66
    val PAGE_ID_USER_MAIN_REWARD_ACTIVITY = PAGE_ID_NONE + 67
    val PAGE_ID_USER_VISITOR_REWARD_ACTIVITY = PAGE_ID_NONE + 68

    /**
     * Offsets 69 to 82 form one contiguous run with no gaps.
     */
    val PAGE_ID_MEMBER = PAGE_ID_NONE + 69
    val PAGE_ID_MEMBER_MY = PAGE_ID_NONE + 70
    val PAGE_ID_MEMBER_HALF = PAGE_ID_NONE + 71
    val PAGE_ID_MEMBER_HALF_CHARGE = PAGE_ID_NONE + 72
    val PAGE_ID_COIN_POP = PAGE_ID_NONE + 73
    val PAGE_ID_COIN_POP_CHARGE = PAGE_ID_NONE + 74
    val PAGE_ID_COIN_POP_FREE = PAGE_ID_NONE + 75
    val PAGE_ID_COIN_HOME = PAGE_ID_NONE + 76
    val PAGE_ID_COIN_HOME_CHARGE = PAGE_ID_NONE + 77
    val PAGE_ID_COIN_HOME_FREE = PAGE_ID_NONE + 78
    val PAGE_ID_SUBSCRIPTION_RECORD = PAGE_ID_NONE + 79
    val PAGE_ID_SYS_MESSAGE = PAGE_ID_NONE + 80
    val PAGE_ID_SET = PAGE_ID_NONE + 81
    val PAGE_ID_CREATE_DIALOG = PAGE_ID_NONE + 82

    val PAGE_ID_WEBVIEW = PAGE_ID_NONE + 83
    val PAGE_ID_PUSH_NOTIFYCATION = PAGE_ID_NONE + 84
    val PAGE_ID_SEARCH = PAGE_ID_NONE + 85

    //故事设置（订阅）
    val PAGE_ID_STORY_SETTING = PAGE_ID_NONE + 86


    /**性别选择**/
    val PAGER_ID_GENDER = PAGE_ID_NONE + 87
    /**
     * These ids use the PAGER_ prefix instead of PAGE_. The prefix is part of the name only and
     * has no effect on the values.
     */
    val PAGER_ID_WALLET = PAGE_ID_NONE + 88
    /**
     * Declared before the 89–114 run but given 116 and 115, the two highest values in the object.
     * A new id must therefore start at 117, not at 89 or 115.
     */
    val PAGER_ID_NEW_FOLLOW = PAGE_ID_NONE + 116
    val PAGER_ID_MY_REWARD = PAGE_ID_NONE + 115
    /**
     * HRR文本编辑对话框
     * */
    val PAGER_ID_AI_EDIT_CHAT = PAGE_ID_NONE + 89
    /**答案Tab**/
    val PAGER_ID_REWARD_RECOMMEND = PAGE_ID_NONE + 90
    /**答案社区**/
    val PAGER_ID_REWARD_COMMUNITY = PAGE_ID_NONE + 91
    /**打赏Tab**/
    val PAGER_ID_REWARD_REWARD = PAGE_ID_NONE + 92
    /**答案编辑**/
    val PAGER_ID_REWARD_EDIT = PAGE_ID_NONE + 93
    /**答案设置**/
    val PAGER_ID_REWARD_SETTING = PAGE_ID_NONE + 94

    /**
     * 虚拟语音克隆确认升级页面
     * */
    val PAGER_ID_TTS_UPGRADE = PAGE_ID_NONE + 95
    /**
     * 声音克隆确认升级页面
     * */
    val PAGER_ID_XPRO_UPGRADE = PAGE_ID_NONE + 96

    /**生成作品页**/
    val PAGER_ID_WORKS = PAGE_ID_NONE + 97

    /**答案页**/
    val ANSWER_DETAILS = PAGE_ID_NONE + 98
    /**
     * ANSWER_DETAILS, ANSWER_LIST and COMMENT (98, 99, 114) have no PAGE_ID prefix, although they
     * are built from the same base as the rest.
     */
    val ANSWER_LIST = PAGE_ID_NONE + 99
    /**
     * Xcon 充值
     * **/
    val PAGE_ID_XCON_CHARGE = PAGE_ID_NONE + 100
    /**
     * The ids from here through 113 continue the contiguous run that started at 100.
     */
    val PAGE_ID_SPU_DETAIL = PAGE_ID_NONE + 101
    val PAGE_ID_AI_CREATE_START_DIALOG = PAGE_ID_NONE + 102
    val PAGER_ID_EDIT_HISTORY = PAGE_ID_NONE + 103
    val PAGER_ID_EDIT_STORY_HISTORY_DETAIL = PAGE_ID_NONE + 104
    val PAGER_ID_EDIT_INSPIRATION_HISTORY_DETAIL = PAGE_ID_NONE + 105

    val PAGER_ID_EDIT_IMPORT_DETAIL = PAGE_ID_NONE + 106
    val PAGER_ID_AI_CHAT_REWARD = PAGE_ID_NONE + 107
    val PAGER_ID_AI_CHAT_REWARD_ANSWER = PAGE_ID_NONE + 108
    val PAGER_ID_AI_CHAT_DEEP_EDIT = PAGE_ID_NONE + 109
    val PAGER_ID_AI_CHAT_MAIN = PAGE_ID_NONE + 110
    val PAGER_ID_AI_CHAT_ROLE = PAGE_ID_NONE + 111
    val PAGER_ID_AI_CHAT_IMG = PAGE_ID_NONE + 112
    /**
     * 113 is the last id before COMMENT (114), which closes the run that began at 89.
     */
    val PAGER_ID_AI_ROLE_INFO_EIDT = PAGE_ID_NONE + 113
    /**
     * 评论
     */
    val COMMENT = PAGE_ID_NONE + 114

    // Next free id after all page ids above
    init {
        // 117 is one past the highest offset assigned above (116). Any later id++ on this counter
        // therefore yields 117, 118 and so on without colliding with a fixed id. If a new constant
        // takes offset 117 or higher, this number has to be raised too.
        id = PAGE_ID_NONE + 117
    }

}
