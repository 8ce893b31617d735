package com.allarel.dawn.aigc.commonbusiness.member

object MemberConstants {
    const val WALLET_ACCOUNT_TYPE = 1 //用户

    /**
     * Scene values are matched as exact strings, so keep the capital in "Apple" and the lower-case
     * "android".
     */
    const val MEMBER_SCENE_APPLE = "Apple" //苹果
    const val MEMBER_SCENE_ANDROID = "android" //安卓
    const val MEMBER_SCENE_REDEEM_CODE = "redeem_code" //兑换码
    const val MEMBER_SCENE_DISTRIBUTE = "distribute" //分发
    //用户角色
    const val ROLE_RIGHT_BASIC = "NormalUser" //普通用户
    const val ROLE_RIGHT_PREMIUM = "Premium" //付费用户
    const val ROLE_RIGHT_PREMIUM_PLUS = "PremiumPlus" //高级付费用户

    //订阅类型
    const val SPU_TYPE_DEFAULT = "default" //默认
    /**
     * SPU types are numeric strings, so compare them as strings rather than numbers.
     */
    const val SPU_TYPE_STORY = "1" //剧情类
    const val SPU_TYPE_GENERAL_IMG = "2" //通用图
    const val SPU_TYPE_INSPIRE = "3" //灵感类
    const val SPU_TYPE_STORY_IMG = "4" //剧情草稿图
    const val SPU_TYPE_CHAT_RECALL = "5" //对话消息回撤
    const val SPU_TYPE_CHAT_THINKING = "6" //深度思考
    const val SPU_TYPE_CHAT_IMG_CHANGE = "7" //衣服变换
    /**
     * Codes jump from "7" to "10", so they are not a contiguous range.
     */
    const val SPU_TYPE_FREEDOM = "10" //自由

    //会员角色id
    const val PREMIUM_NORMAL = "1" //默认
    const val PREMIUM_ROLE_ID = "2" //包月

    const val PREMIUM_PLUS_ROLE_ID = "3" //年


    //商品类型
    const val GOODS_TYPE_INIT = 0
    const val GOODS_TYPE_SUBSCRIBE = 10 //订阅会员
    const val GOODS_TYPE_COIN = 20 //商品代币积分支付

    const val GOODS_TYPE_FEATURE = 30 // 订阅功能
    /**
     * 初始化代币积分增加
     */
    const val GOODS_TYPE_INIT_COIN = 40

    /**
     * 会员功能对应的key
     */
    const val MEMBER_EXCLUSIVE_LINE = "exclusive.line"//会员专属线路
    const val MEMBER_DIALOGUE_TTS = "dialogue.tts" //会员专属的声音
    const val MEMBER_DIALOGUE_PROD = "xpro.model" //新功能优先体验
    const val MEMBER_DIALOGUE_REMBER_LEN = "memory.length" //增加角色记忆长度
    const val MEMBER_DIALOGUE_DEEP = "deep.think" //深度思考
    const val MEMBER_MSG_RECALL = "dialogue.msg.recall" //消息撤回
    const val MEMBER_IMG_CHANGE = "outfit.change" //换装次数
    const val MEMBER_GENERATE_IMAGE_ALL = "generated.image.all" //图片生图次数
    const val MEMBER_RIGHT_STORY_DIALOGUE = "story.dialogue" //剧情对话
    const val MEMBER_RIGHT_FREE_DIALOGUE = "free.dialogue" //自由对话
    const val MEMBER_RIGHT_ASSIST_DIALOGUE = "assist.dialogue" //辅助对话
    const val MEMBER_CUSTOM_SERVICE = "custom.service"//客服服务
    const val MEMBER_LAB = "lab.resource" //实验室
    const val MEMBER_RETURN_IMAGE = "return.image" //图片返图
    const val MEMBER_RIGHT_NPC_CLONE = "npc.clone" //是否支持Npc克隆
    const val MEMBER_RIGHT_NOT_SUPPORT = 0 //不支持权益
    const val MEMBER_RIGHT_SUPPORT = 1//支持权益
    /**
     * Test for -1 before comparing a count, since a "> 0" check would read unlimited as none.
     */
    const val MEMBER_RIGHT_NO_LIMIT = -1//不限制次数权益
}
