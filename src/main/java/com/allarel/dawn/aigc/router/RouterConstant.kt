/*
 * Holds the app's route path strings as compile-time constants, grouped by feature in one
 * singleton object, so callers name a screen by constant instead of spelling out its path. Each
 * value is a slash-led string whose first segment names the feature area, and child screens extend
 * their parent's path, such as /user/main/role under /user/main.
 */
package com.allarel.dawn.aigc.router

/**
 * As an object holding only const vals, it has no instance state, and every value is inlined where
 * used and may appear in annotation arguments.
 */
object RouterConstant {

    const val ROUTER_WEB:String = "/webView"

    const val ROUTER_LOGIN_HALF:String = "/halfLogin"
    const val ROUTER_LOGIN:String = "/login"

    //作品
    const val ROUTER_OPUS:String = "/opus"
    /**
     * The tab paths below append one segment each to /opus.
     */
    const val ROUTER_OPUS_FLOW:String = "/opus/flow"//瀑布流
    const val ROUTER_OPUS_FOLLOW:String = "/opus/follow"//关注
    const val ROUTER_OPUS_RECOMMEND:String = "/opus/recommend"//推荐


    //选角
    const val ROUTER_ROLE:String = "/role"//精选
    const val ROUTER_ROLE_COMMEND:String = "/role/recommend"//推荐
    const val ROUTER_ROLE_CREATE:String = "/role/create"
    const val ROUTER_ROLE_ALL:String = "/role/all"

    //发布
    const val ROUTER_PUBLISH_STORY:String = "/role/publish/story"
    const val ROUTER_PUBLISH_CUSTONIZE_STORY:String = "/role/publish/custonize_story"
    const val ROUTER_PUBLISH_OPUS:String = "/role/publish/opus"


    //详情
    const val ROUTER_ROLE_PROFILE_MAIN:String = "/role/profile/main"
    const val ROUTER_ROLE_PROFILE_VISITOR:String = "/role/profile/visitor"

    /**
     * This value sits under /chat and ends in ProfileActivity, unlike the /role paths around it.
     */
    const val ROUTER_STORY_SETTING:String = "/chat/ProfileActivity"
    const val ROUTER_ROLE_EDIT:String = "/role/edit"

    //对话
    const val ROUTER_ROLE_DIALOGUE_HISTORY:String = "/role/dialogue/history"
    const val ROUTER_ROLE_DIALOGUE:String = "/role/dialogue"

    //用户
    const val ROUTER_USER_MAIN:String = "/user/main"//自己
    /**
     * Self-profile tabs extend /user/main; ROUTER_USER_MAIN_FOLLOW maps to the segment ifollow,
     * not follow.
     */
    const val ROUTER_USER_MAIN_ROLE:String = "/user/main/role"
    const val ROUTER_USER_MAIN_REWARD:String = "/user/main/reward"
    const val ROUTER_USER_MAIN_LIKE:String = "/user/main/like"
    const val ROUTER_USER_MAIN_OPUS:String = "/user/main/opus"
    const val ROUTER_USER_MAIN_FANS:String = "/user/main/fans"//粉丝
    const val ROUTER_USER_MAIN_FOLLOW:String = "/user/main/ifollow"//我关注的人
    const val ROUTER_USER_MAIN_FRIEND:String = "/user/main/friend"//朋友
    const val ROUTER_USER_MAIN_EDIT:String = "/user/main/edit"

    /**
     * The visitor group mirrors four self-profile tabs (role, reward, like, opus) under
     * /user/visitor; fans, follow, friend and edit have no visitor counterpart here.
     */
    const val ROUTER_USER_VISITOR:String = "/user/visitor"//他人
    const val ROUTER_USER_VISITOR_ROLE:String = "/user/visitor/role"
    const val ROUTER_USER_VISITOR_REWARD:String = "/user/visitor/reward"
    const val ROUTER_USER_VISITOR_LIKE:String = "/user/visitor/like"
    const val ROUTER_USER_VISITOR_OPUS:String = "/user/visitor/opus"

    //设定
    const val ROUTER_SET:String = "/set"
    const val ROUTER_WALLET:String = "/wallet"
    const val ROUTER_SETTING_SCAN:String = "/setting/scan"

    //消息
    const val ROUTER_MESSAGE:String = "/message"
    const val ROUTER_MESSAGE_COMMENT:String = "/message/comment"
    const val ROUTER_MESSAGE_FOLLOW:String = "/message/follow"
    const val ROUTER_MESSAGE_LIKE:String = "/message/like"
    const val ROUTER_MESSAGE_SYSTEM:String = "/message/sys"
    /**
     * Topic paths sit in the message group but begin with /topic, so their prefix differs from the
     * /message entries above.
     */
    const val ROUTER_TOPIC_POLYMERS_HOT:String = "/topic/polymers/hot"
    const val ROUTER_TOPIC_POLYMERS_NEW:String = "/topic/polymers/new"
    const val ROUTER_TOPIC_RANKING:String = "/topic/ranking"
    const val ROUTER_TOPIC_RANKING_CREATE:String = "/topic/ranking/create"
    const val ROUTER_TOPIC_RANKING_HOT:String = "/topic/ranking/hot"

    const val ROUTER_SEARCH:String = "/search"
    const val ROUTER_SEARCH_COMPREHENSIVE:String = "/search/comprehensive"
    const val ROUTER_SEARCH_ROLE:String = "/search/role"
    const val ROUTER_SEARCH_PICTURE:String = "/search/picture"
    const val ROUTER_SEARCH_TOPIC:String = "/search/topic"
    const val ROUTER_SEARCH_USER:String = "/search/user"
    const val ROUTER_SEARCH_VIDEO:String = "/search/video"

    //分享作品
    const val ROUTER_SHARE:String = "/share/opus"
    const val ROUTER_SHARE_PROFILE:String = "/share/profile"

    //社区问答
    const val ROUTER_COMMUNITY_ANSWER_CREATE:String = "/app/community/answer/create"
    /**
     * The constant named CREATE_REWARD maps to the question/create path; the answer, question and
     * QAManager paths all share the /app/community prefix.
     */
    const val ROUTER_COMMUNITY_CREATE_REWARD:String = "/app/community/question/create"
    const val ROUTER_COMMUNITY_QAMANAGER:String = "/app/community/QAManager"
    const val ROUTER_COMMUNITY_QAMANAGER_QUESTION:String = "/app/community/QAManager/question"
    const val ROUTER_COMMUNITY_QAMANAGER_ANSWER:String = "/app/community/QAManager/answer"
    const val ROUTER_COMMUNITY_QUESTION_PAGE:String = "/app/community/question"


    const val ROUTER_KIZUNA:String = "/app/kizuna/tab"

    //打赏
    const val ROUTER_REWARD_REWARD:String = "/app/reward/reward"
    const val ROUTER_REWARD_RECOMMEND:String = "/app/reward/recommend"
    /**
     * These entries leave the /app/reward prefix: answer publishing, QA search, intimacy and
     * editor pages each take their own second segment under /app.
     */
    const val ROUTER_REWARD_PUBLISH_ANSWER:String = "/app/publish/answer"
    const val ROUTER_SEARCH_REWARD:String = "/app/search/QA"
    const val ROUTER_INTI_LIST:String = "/app/role/intimacy"
    const val ROUTER_EDITER_STORY_PAGE:String = "/app/editer/story/create"
    const val ROUTER_EDITER_HISTORE_LIST:String = "/app/editer/insporation/list"
    const val ROUTER_EDITER_INSPORATION_PAGE:String = "/app/editer/insporation/create"

    //会员中心
    const val ROUTER_MEMBERSHIP_MY :String = "/membership/my"
    /**
     * From here the type is inferred as String; membership paths mix /app/membership, /membership
     * and /subscription roots.
     */
    const val ROUTER_MEMBERSHIP_HALF =  "/app/membership/half"
    const val ROUTER_MEMBERSHIP =  "/membership"
    const val ROUTER_COIN_STORE =  "/app/membership/in2xStore"
    const val ROUTER_BUY_XCION_HALE =  "/membership/buyXCoin"
    const val ROUTER_MY_RIGHTS =  "/app/membership/rights"
    const val ROUTER_MEMBERSHIP_CENTER =  "/membership/center"
    const val ROUTER_SUBSCRIPTION_RECORD =  "/subscription/record"

}
