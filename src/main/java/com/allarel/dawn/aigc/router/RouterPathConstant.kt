/*
 * Holds route path strings and the key names for values passed along with a navigation jump, all
 * as compile-time constants in one object, with two Int values among them. Most paths are built by
 * concatenating ROOT_PATH, so MAIN_PATH resolves to "/gai/main". A few are instead written with a
 * literal "/gai" prefix and would not follow a change to ROOT_PATH. Allowed values for a key are
 * usually declared right after that key. Several strings repeat across groups, such as "reward",
 * "role" and "story", so a value only means something together with the key or tag group it was
 * read under.
 */
package com.allarel.dawn.aigc.router

/**
 * Every member is a const val, so its value is inlined at each use site when that code is
 * compiled; code compiled against an older value keeps that value until it is rebuilt.
 */
object RouterPathConstant {

    const val DEBUG_PATH = "/gai/debugpage"

    /**
     * This is the prefix for the concatenated paths. DEBUG_PATH, MEMBER_HALF_PATH, PUBLISH_PAGE,
     * ROLE_PROFILE_PATH, REWARD_ANSWER_PAEG, the LOGIN_ paths and EMPTY_ACTIVITY repeat "/gai" as
     * a literal instead, so changing this value alone would split them from the rest.
     */
    const val ROOT_PATH = "/gai"
    //首页
    const val MAIN_PATH = ROOT_PATH + "/main"
    //ReactNative页面
    const val RN_SETTING = ROOT_PATH + "/rn_setting"

    const val SYSTEM_MESSAGE_PATH = ROOT_PATH +"/system_message"

    const val FEATURE_PACKAGE = ROOT_PATH+"/feature"

    //工作室
    const val CREATE_ROLE_PATH = ROOT_PATH + "/scene/create_role"
    //reward推荐
    const val REWARD_RECOMMEND_PAGE = ROOT_PATH + "/recommend"

    //reward发布 评论
    const val REWARD_LIST = ROOT_PATH + "/reward/answer_list"
    const val REWARD_DETAILS = ROOT_PATH + "/reward/answer_details"
    /**
     * REWARD_ID and KEY_REWARD_INFO are plain key names, not paths, so they are never prefixed
     * with ROOT_PATH.
     */
    const val REWARD_ID = "id"
    const val KEY_REWARD_INFO = "reward_info"

    //深链跳转
    const val DEEP_LINK_PATH = ROOT_PATH + "/deepLink"
    const val KEY_DEAL_RE_DEAL_LINK = "re_deal_deep_link"

    //故事模板
    const val STORY_STENCIL = ROOT_PATH + "/story_stencil"

    //消息页
    const val MESSAGE_PATH = ROOT_PATH + "/message"

    //报告/系统URL跳转
    const val WEB_ROOT = ROOT_PATH + "/login/web"
    /**
     * Resolves to "/gai/login/web/common_web". It sits under the same "/gai/login" prefix as
     * SCANCODE_ROOT, VIDEO_FEED_ROOT and LOGIN_ROOT.
     */
    const val COMMON_WEB = WEB_ROOT + "/common_web"

    //扫描登录二维码
    const val SCANCODE_ROOT = ROOT_PATH +"/login/scan"

    //发布页的Fragment
    const val KEY_TAB_FRAGMENT_TAG = "tab_fragment_tag"
    /**
     * The tag and the index use two separate keys. The sub pair below repeats the same split with
     * "tab_sub_" strings.
     */
    const val KEY_TAB_INDEX = "tab_index"

    const val KEY_TAB_SUB_FRAGMENT_TAG = "tab_sub_fragment_tag"
    const val KEY_TAB_SUB_INDEX = "tab_sub_index"

    //reward跳转tag
    const val KEY_JUMP_REWARD_TYPE = "key_jump_reward_type"

    /**
     * 跳转来源
     */
    const val JUMP_SOURCE = "jump_source"
    const val KEY_UTM_SOURCE = "utm_source"

    //archivestudio
    const val CREATE_ROLE_PATH_ONECREATE = ROOT_PATH + "/scene/create_role_one_create"
    //探索
    const val CREATE_ADVENTURE_PATH = ROOT_PATH + "/scene/create_adventure"

    /**
     * Resolves to "/gai/aichat/main". TAG_AI_CHAT_MSG keeps a capital M in "ai_chat_Msg", so a
     * lookup written with a hand-typed lower-case string would miss it.
     */
    const val AI_CHAT_MAIN = ROOT_PATH + "/aichat/main"
    const val TAG_AI_CHAT_ACTIVE_ID = "ai_chat_active_id"
    const val TAG_AI_CHAT_ACTIVE_SOURCE = "ai_chat_active_source"
    const val TAG_AI_CHAT_MSG = "ai_chat_Msg"

    //会员
    const val MEMBER_HOME_PATH = ROOT_PATH + "/member/home"

    //权益说明页
    const val MEMBER_RIGHT_PATH = ROOT_PATH + "/member/right"
    /**
     * The key string is "anim". The two constants that follow hold its declared values, "normal"
     * and "plus".
     */
    const val MEMBER_RIGHT_TAG_PAY_ANIM = "anim"
    const val MEMBER_RIGHT_TAG_PAY_ANIM_NORMAL = "normal"
    const val MEMBER_RIGHT_TAG_PAY_ANIM_PLUS = "plus"
    //我的会员(权益)
    const val MEMBER_RIGHTS_MINE_PATH = ROOT_PATH + "/membership/rights"

    const val KEY_BRIEF_ROLE = "brief_role"

    const val KEY_CHAT_ID = "chat_id"

    /**
     * This is a literal "/gai/member/MemberHalfActivity". It shares the prefix of ROOT_PATH but is
     * not built from it.
     */
    const val MEMBER_HALF_PATH="/gai/member/MemberHalfActivity"

    const val KEY_MEMBER_TYPE = "member_type"

    const val KEY_MEMBER_FEATURE_TYPE = "feature_type"

    const val KEY_MEMBER_FROM = "member_from"

    const val KEY_MEMBER_GOODS_CODE = "goods_code"

    /**
     * Both this key and MEMBER_HOME_TYPE_COMPARE use upper-case strings, unlike most keys here.
     * COMPARE is the only value declared for this key in this object.
     */
    const val TAG_MEMBER_HOME_TYPE = "TAG_MEMBER_HOME_TYPE"

    const val MEMBER_HOME_TYPE_COMPARE = "COMPARE"

    const val TAG_MEMBER_FORCE_OLD = "TAG_MEMBER_FORCE_OLD"

    /**
     * The string is "selectIndex", which is a different key from SELECT_POSITION
     * ("selectPosition") further down.
     */
    const val TAG_MEMBER_SELECT_INDEX = "selectIndex"

    /**
     * member from 标记
     */
    const val MEMBER_FROM_INSPIRE = "灵感助手"
    /**
     * These member-from values are written as non-ASCII display text rather than identifiers, so a
     * comparison should use the constant itself and not a retyped string.
     */
    const val MEMBER_FROM_TTS = "语音播放"
    const val MEMBER_FROM_CHARACTER_GEN = "生成形象页"
    const val MEMBER_FROM_CHARACTER_SELECT = "选择形象页"
    const val MEMBER_FROM_NPC_SET = "角色设定页"
    const val MEMBER_FROM_CHAT = "对话页"

    //TTS引导提示页
    const val TTS_TIP_PATH = ROOT_PATH+ "/tts/tip"

    //配置AI编辑发布页参数（预设）
    const val TAG_AI_EDIT_START_PARAM = "start_param"

    //AI创作编辑页
    const val AI_EDIT = ROOT_PATH + "/ai/edit_chat"
    const val AI_EDIT_HISTORY = ROOT_PATH + "/ai/edit_chat_history"
    const val AI_EDIT_ORIGINALITY_LIST = ROOT_PATH + "/ai/ai_edit_originality_list"

    /**
     * AI创作编辑 创作最后一步，选择最原始的原创故事，作为继续编辑的素材进行编辑
     */
    const val AI_EDIT_IMPORT_STORY = ROOT_PATH + "/ai/ai_edit_import_story"
    /**
     * AI创作编辑 创作最后一步，选择最原始的灵感方案，作为继续编辑的素材进行编辑
     */
    const val AI_EDIT_IMPORT_INSPIRATION = ROOT_PATH + "/ai/ai_edit_import_inspiration"

    /**
     * AI创作编辑 创作最后一步，选择最原始的设定，作为继续编辑的素材进行编辑
     */
    const val AI_EDIT_IMPORT_SETTING = ROOT_PATH + "/ai/ai_edit_import_setting"


    /**
     * AI创作编辑 跳转AI创作页面 - 详情
     */
    const val AI_EDIT_IMPORT_DETAIL = ROOT_PATH + "/ai/edit_import_detail"

    /**
     * AI创作编辑 跳转AI创作页面 - 编辑/设定-创作页面
     */
    const val AI_EDIT_SETTING = ROOT_PATH + "/ai/ai_edit_setting"
    /**
     * AI创作编辑 跳转AI创作页面 - 编辑/设定-创作搜索页面
     */
    const val AI_EDIT_SETTING_SEARCH = ROOT_PATH + "/ai/ai_edit_setting_search"

    /**
     * AI创作编辑 跳转AI创作页面 - 编辑/设定-创作声明页
     */
    const val AI_EDIT_SETTING_DETAIL = ROOT_PATH + "/ai/ai_edit_setting_detail"

    /**
     * AI创作编辑 跳转AI创作页面 - 编辑历史
     */
    const val AI_EDIT_HISTORY_DETAIL = ROOT_PATH + "/ai/edit_history_detail"

    /**
     * AI创作编辑 跳转AI创作页面 - 编辑打赏页面
     */
    const val AI_EDIT_REWARD = ROOT_PATH + "/reward/reward_edit"

    /**
     * 跳转注册会员的地址
     */
    const val LOGIN_USER_REGISTER_MEMBER = ROOT_PATH + "/login/user_register_mem"

    //发布的场景Tag
    const val PUBLISH_PAGE_ROLE = "role"
    /**
     * "role" is also the value of FRAGMENT_TAG_SEARCH_ROLE and FRAGMENT_TAG_SUB_USER_ROLE.
     */
    const val PUBLISH_PAGE_SCENE = "scene"
    const val PUBLISH_PAGE_WORK = "work"

    /**
     * Resolves to "/gai/scene/chat". It shares the "/gai/scene" segment with CREATE_ROLE_PATH and
     * CREATE_ADVENTURE_PATH, while ROLE_PROFILE_PATH and EMPTY_ACTIVITY spell that prefix out
     * literally.
     */
    const val CHAT_PATH = ROOT_PATH + "/scene/chat"

    //关于我们
    const val ABOUT_ACTIVITY_PAGE = ROOT_PATH + "/personal" + "/about_activity"
    //设置页面
    const val SET_ACTIVITY_PAGE = ROOT_PATH + "/personal" + "/set_activity"
    //编辑用户信息页面
    const val USER_EDIT_PAGE = ROOT_PATH + "/personal" + "/user_edit"
    //我的角色列表页面
    const val KAY_USER_ROLE = ROOT_PATH + "/personal" + "/user_role"

    /**
     * Resolves to "/gai/personal/user_role_dynamic". That string begins with the whole
     * KAY_USER_ROLE path, so a prefix test for KAY_USER_ROLE also matches this one.
     */
    const val KAY_USER_ROLE_DYNAMIC = ROOT_PATH + "/personal" + "/user_role_dynamic"
    //我的收藏页面
    const val KAY_USER_FAVORITE = ROOT_PATH + "/personal" + "/user_favorite"
    //用户订阅列表页
    const val SUBSCRIBE_LIST_PAGE = ROOT_PATH + "/pay" + "/subscribe_list"
    //支付列表页
    const val PAY_LIST_PAGE = ROOT_PATH + "/pay" + "/pay_list"
    //我的打赏页面
    const val KAY_USER_REWARD = ROOT_PATH + "/personal" + "/user_reward"
    //我的关系列表页面
    const val USER_RELATION_ACTIVITY_PAGE = ROOT_PATH + "/personal" + "/user_relation_activity"
    //个人页面
    const val PERSONAL_ROOT = ROOT_PATH + "/personal"
    //我的个人信息页
    const val PERSONAL_CUSTOM_ACTIVITY_PAGE = ROOT_PATH + "/personal" + "/personal_activity"

    //搜索页面
    const val SEARCH_ROOT = ROOT_PATH + "/search"
    /**
     * Resolves to "/gai/search/search_page". Note that SEARCH_FROM_KEY below holds the string
     * "search_type", and its declared values are "HOME" and "TOPIC_HOME".
     */
    const val SEARCH_PAGE = SEARCH_ROOT + "/search_page"
    //搜索默认关键字
    const val SEARCH_DEFAULT_KEY_WORD = "default_key_word"
    //搜索默认类目
    const val SEARCH_DEFAULT_CATEGORY = "default_category"
    //搜索来源
    const val SEARCH_FROM_KEY = "search_type"
    //搜索素材
    const val SEARCH_MEDIA_KEY = "search_media"
    //搜索来源首页
    const val SEARCH_FROM_HOME = "HOME"
    //搜索来源主题页
    const val SEARCH_FROM_TOPIC = "TOPIC_HOME"

    //内容营销
    const val TOPIC_ROOT = ROOT_PATH + "/topic"
    //主题列表页
    const val TOPIC_LIST_PAGE = TOPIC_ROOT + "/list_page"
    //主题详情页
    const val TOPIC_DETAIL_PAGE = TOPIC_ROOT + "/detail_page"
    //主题Id
    const val TOPIC_ID_KEY = "topic_id_key"

    //搜索类目Tag
    const val FRAGMENT_TAG_SEARCH_USER = "user"                     //用户
    /**
     * These are search category tags. "reward" and "role" also appear as main tab and user sub tab
     * tags, so a tag only names a category within this group.
     */
    const val FRAGMENT_TAG_SEARCH_VIDEO = "video"                   //视频
    const val FRAGMENT_TAG_SEARCH_TOPIC = "topic"                   //话题
    const val FRAGMENT_TAG_SEARCH_PIC = "picture"                   //图片
    const val FRAGMENT_TAG_SEARCH_REWARD = "reward"                 //打赏
    const val FRAGMENT_TAG_SEARCH_ROLE = "role"                     //角色
    const val FRAGMENT_TAG_SEARCH_COMPOSITE = "composite"           //综合

    //首页的Tag
    const val FRAGMENT_TAG_MAIN_HOME = "home"                       //推荐首页
    /**
     * This is the same "reward" string as FRAGMENT_TAG_SEARCH_REWARD and
     * FRAGMENT_TAG_SUB_USER_REWARD.
     */
    const val FRAGMENT_TAG_MAIN_REWARD = "reward"                   //赏金首页
    const val FRAGMENT_TAG_MAIN_SCENE = "scene"                     //场景
    const val FRAGMENT_TAG_MAIN_COMMUNITY = "community"             //社区
    const val FRAGMENT_TAG_MAIN_MESSAGE = "message"                 //消息
    const val FRAGMENT_TAG_MAIN_MY = "my"                           //我的
    const val FRAGMENT_TAG_MAIN_SOUL = "soul"                       //灵魂实验室
    /**
     * "publish" and the search tag "search" are also the values of ROLE_PROFILE_FROM_PUBLISH and
     * ROLE_PROFILE_FROM_SEARCH.
     */
    const val FRAGMENT_TAG_MAIN_PUBLISH = "publish"                 //发布Tag
    const val FRAGMENT_TAG_MAIN_SEARCH = "search"                   //搜索

    //首页场景各子fragment的Tag
    const val FRAGMENT_TAG_MAIN_SUB_SCENE_HISTORY = "/role/dialogue/history"    //聊天历史
    /**
     * Unlike the top-level tab tags, these sub tags are slash-separated strings beginning with
     * "/role". The recommend-page sub tags below begin with "/opus".
     */
    const val FRAGMENT_TAG_MAIN_SUB_SCENE_FOLLOW = "/role/follow"               //关注
    const val FRAGMENT_TAG_MAIN_SUB_SCENE_RECOMMEND = "/role/recommend"         //推荐
    const val FRAGMENT_TAG_MAIN_SUB_SCENE_ALL = "/role/all"                     //全部

    //首页推荐各子fragment的Tag
    const val FRAGMENT_TAG_MAIN_SUB_OPUS_FOLLOW = "/opus/follow"               //关注ai相关内容（推荐成长官）
    const val FRAGMENT_TAG_MAIN_SUB_OPUS_RECOMMEND = "/opus/recommend"         //推荐

    //社区用户各子fragment
    const val FRAGMENT_TAG_SUB_USER_OPUS = "opus"                       //作品
    /**
     * This is the same "role" string as FRAGMENT_TAG_SEARCH_ROLE and PUBLISH_PAGE_ROLE.
     */
    const val FRAGMENT_TAG_SUB_USER_ROLE = "role"                       //用户的角色
    const val FRAGMENT_TAG_SUB_USER_LIKE = "like"                       //喜欢
    const val FRAGMENT_TAG_SUB_USER_REWARD = "reward"                   //打赏

    //AI创作的各子Fragment
    const val FRAGMENT_TAG_AI_EDIT_HISTORY_STORY = "story"                   //故事
    /**
     * The companion "story" tag has the same value as KEY_ROLE_PROFILE_LOCATION_STORY.
     */
    const val FRAGMENT_TAG_AI_EDIT_HISTORY_INSPIRE = "inspire"                   //灵感

    ///视频的个性推荐页面
    const val VIDEO_FEED_ROOT = ROOT_PATH + "/login/videofeed"
    /**
     * Resolves to "/gai/login/videofeed/videofeedpage", one level under VIDEO_FEED_ROOT.
     */
    const val VIDEO_FEED_PAGE = VIDEO_FEED_ROOT + "/videofeedpage"

    //通用查询接口
    const val REQUEST_PARAM = "requestParam"
    //发起的网络请求类型
    const val REQUEST_TYPE = "requestType"
    //代表的请求系统URL
    const val REQUEST_TYPE_SYS_URL = 1
    //代表的请求举报信息
    const val REQUEST_TYPE_REPORT = 0

    //SRC标签跳转URL
    const val URL_KEY = "url"

    //发布页面
    const val PUBLISH_PAGE = "/gai" + "/publish/main"
    /**
     * Both publish paths concatenate a literal "/gai" rather than ROOT_PATH, giving
     * "/gai/publish/main" and "/gai/publish/trans".
     */
    const val PUBLISH_PAGE_TRANS = "/gai" + "/publish/trans"
    const val FRAGMENT_PUBLISH_PAGE_TYPE = "tag_publish_page_type"

    //用于选择视频模式
    const val KEY_SHARE_ROUTER = "share_router"

    //发布页注入的AI生成参数
    const val PUBLISH_PAGE_TAG_FROM_AI = "public_from_ai"

    //发布页的参数
    const val PUBLISH_PAGE_TAG_PARAM ="public_param"

    //发布页的已选媒体
    const val PUBLISH_PAGE_TAG_SELECT_MEDIAS = "public_select_medias"
    //发布页的当前Role
    const val PUBLISH_PAGE_TAG_SELECT_ROLE = "public_select_role"
    //发布页第一页的角色集合
    const val PUBLISH_PAGE_TAG_FIRST_PAGE_ROLES = "first_page_roles"
    //发布页第一页的角色是否结束
    const val PUBLISH_PAGE_TAG_FIRST_PAGE_ROLE_IS_END = "first_page_role_is_end"

    //路由回调key
    const val ROUTER_KEY_CALLBACK = "router_key_callback"

    const val KEY_WALLET_TAB = "key_tab"
    /**
     * The value "key_free" carries a key_ prefix like the key strings, so its role cannot be told
     * from its text alone.
     */
    const val KEY_WALLET_TAB_FREE = "key_free"

    const val KEY_ROLE_CREATE_CONFIG = "role_create_config"

    //角色profile页
    const val ROLE_PROFILE_PATH="/gai/scene/role_profile"
    const val KEY_ROLE_INFO = "role_info"
    const val KEY_ROLE_CREATE_ATTR_INFO ="role_create_attr"

    /**
     * 一般情况档案有两个展示页面，用户从哪里进入
     */
    const val KEY_ROLE_PROFILE_LOCATION= "profile_location"
    /**
     * "story" equals FRAGMENT_TAG_AI_EDIT_HISTORY_STORY, and "trend" is the only other location
     * value declared.
     */
    const val KEY_ROLE_PROFILE_LOCATION_STORY= "story"
    const val KEY_ROLE_PROFILE_LOCATION_TREND= "trend"

    const val KEY_ROLE_PROFILE_SHOW_MGM = "profile_show_mgm"

    /**
     * 从哪里来，埋点字段 profile_from
     */
    const val KEY_ROLE_PROFILE_FROM = "profile_from"
    /**
     * These are the values declared for KEY_ROLE_PROFILE_FROM. The follow value is "user_follow",
     * not "follow", and "publish" and "search" also match main tab tags.
     */
    const val ROLE_PROFILE_FROM_MSG= "system_msg" //消息soul列表，消息recommend列表，消息后台提示
    const val ROLE_PROFILE_FROM_RECOMMEND= "recommend" //首页角色页，首页角色创建页，发现页角色
    const val ROLE_PROFILE_FROM_ALL= "all" // 场景页 - 全部
    const val ROLE_PROFILE_FROM_FOLLOW= "user_follow" // 场景页 - 关注，用户关注页
    const val ROLE_PROFILE_FROM_CHAT= "chat" // 聊天内profile，聊天外cover跳转profile，publish页面跳转profile，聊天tab-历史列表跳转profile
    const val ROLE_PROFILE_FROM_FEED= "feed" // 话题页面，舞台页面，作品页跳转角色页
    const val ROLE_PROFILE_FROM_SHARE= "share" // 分享profile进入，分享作品进入
    const val ROLE_PROFILE_FROM_PUBLISH= "publish" // 发布页的role选择，选择人物拍摄
    const val ROLE_PROFILE_FROM_SEARCH= "search" // 搜索角色
    const val ROLE_PROFILE_FROM_MINE= "mine" // 用户个人主页



    //个人信息页
    const val KEY_USER_ID="user_id"
    /**
     * The string carries a "_key" suffix ("user_info_key"), while KEY_USER_ID is plain "user_id".
     */
    const val KEY_USER_INFO="user_info_key"
    //推荐帖子相关页面跳转
    const val KEY_TITLE="title"

    //首页广告Tag
    const val KEY_IS_HOME = "isHome"

    //首页跳转回来的selectIndex
    const val SELECT_POSITION = "selectPosition"

    const val ORDER_MODE = "orderMode"
    /**
     * ORDER_MODE uses camelCase ("orderMode"), while PRICE_RESPONSE uses snake_case. Lookups must
     * use the exact case of each.
     */
    const val PRICE_RESPONSE = "price_response"

    //用于注释跳转钱包页面路径
    const val WALLET_PAGE_PATH = ROOT_PATH+"/wallet"

    //用于跳转钱包页面 - 会员于会员代金劵 - 页面路径
    const val WALLET_PAGE_PATH_HALF = ROOT_PATH+"/wallet/half"
    //钱包页面-半页面 充值的货币数量
    const val KEY_WALLET_PAGE_PATH_HALF_COIN_NUMBER = "coin_number"
    //钱包页面-半页面 购买的数量
    const val KEY_WALLET_PAGE_PATH_HALF_BUY_NUM = "buy_num"

    //是否是充值的key
    const val KEY_WALLET_PAGE_PATH_HALF_IS_CHARGE = "is_charge"


    /**
     * 标记相关数量
     */

    //标记进入一次答案打赏结果页面
    const val KEY_ANSWER_REWARD_SIZE = "key_answer_reward_size"

    //标记进入一次送礼物页面
    const val KEY_SEND_REWARD_SIZE = "key_send_reward_size"

    //标记答案打赏的请求响应码
    const val ANSWER_REWARD = "answer_reward"
    //标记送礼物请求的响应码
    const val SEND_REWARD = "send_reward"

    //答案打赏结果页面的路由
    const val REWARD_ANSWER_PAEG = "/gai/answer"
    //答案打赏结果页面的路由发布页
    const val REWARD_PUBLISH_ANSWER_MEDIA_PATH = "reward_answer_media"
    //赏金发布页面路由
    const val ROUTER_REWARD_REWARD = "/reward/reward"

    //赏金推荐页面路由
    const val ROUTER_REWARD_RECOMMEND = "app/reward/recommend"


    //送礼物的预览页面
    const val REWARD_SEND_REWARD_PREVIEW_PAGE = "/gai/send_reward_preview"

    //广告页图片
    const val KEY_MEDIA_LIST = "media_list"
    /**
     * KEY_MEDIA_LIST and KEY_DESC hold the short strings "media_list" and "desc".
     */
    const val KEY_DESC = "desc"

    /**
     * AI创作的编辑页面进行数据传递的标记
     */
    //编辑导入的故事
    const val KEY_IMPORT_STORY = "key_import_story"
    //AI创作主页的故事编辑入口类型
    const val KEY_EXPAND_STORY = "key_expand_story"
    /**
     * Story data uses three distinct keys: import, expand and history. The inspiration keys below
     * follow the same pattern.
     */
    const val KEY_AI_HISTORY_STORY = "key_ai_history_story"

    //编辑导入的灵感
    const val KEY_IMPORT_INSPIRATION = "key_import_inspiration"
    //AI创作主页的灵感编辑入口类型
    const val KEY_EXPAND_INSPIRATION = "key_expand_inspiration"
    const val KEY_AI_HISTORY_INSPIRATION = "key_ai_history_inspiration"

    //编辑导入的设定
    const val KEY_IMPORT_SET = "key_import_set"
    //导入芯片类型
    const val KEY_IMPORT_TYPE = "key_import_type"
    //导入的芯片数据
    const val KEY_IMPORT_STRING = "key_import_string"

    const val KEY_EXPAND_TYPE = "key_expand_type"

    /**
     * 半页购买相关
     */

    const val HALF_BUY_TYPE_MIX = "KEY_HALF_BUY_TYPE_MIX"
    const val HALF_BUY_TYPE_CHARGE = "KEY_HALF_BUY_TYPE_CHARGE"
    const val HALF_BUY_TYPE_MEMBER = "KEY_HALF_BUY_TYPE_MEMBER"

    /**
     * All three HALF_BUY_TYPE_ values begin with this key's own string, "KEY_HALF_BUY_TYPE". A
     * startsWith test on it would therefore match the key and all three values.
     */
    const val KEY_HALF_BUY_TYPE = "KEY_HALF_BUY_TYPE"

    const val KEY_HALF_BUY_PAGE_PARAM = "KEY_HALF_BUY_PAGE_PARAM"

    /**
     * 体验券相关
     */
    const val ENTRANCE_OFF_ID = "entranceOfferID"

    //登录页
    const val LOGIN_HALF_PAHT= "/gai/login/LoginHalfActivity"
    const val LOGIN_PAHT= "/gai/login/LoginActivity"
    /**
     * This is the literal prefix of the two paths above. It also equals ROOT_PATH + "/login", the
     * prefix of WEB_ROOT, SCANCODE_ROOT and VIDEO_FEED_ROOT.
     */
    const val LOGIN_ROOT = "/gai/login"


    /**
     * This is a literal "/gai/scene/empty_activity", under the same prefix as CHAT_PATH but not
     * built from ROOT_PATH.
     */
    const val EMPTY_ACTIVITY = "/gai/scene/empty_activity"


}
