package com.allarel.dawn.aigc.commonbusiness.evaluate.entity

/**
 * storyReviseSwitch 故事修订开关
 * storyRewriteSwitch 故事重写开关
 */
data class ConfigVo(
    val commentFlag: Boolean?,
    val dialogueCount: Int?,
    val followCount: Int?,
    val likeCount: Int?,
    val playCount: Int?,
    val streamMessage: Boolean?,
    val pollInterval: Int?,
    val storyRewriteSwitch: Boolean?,
    val storyReviseSwitch: Boolean?,
    var phoneLogin: Boolean? = false,
    var aiReplySwitch: Boolean?,
    var aiReplyDefaultStatus: Boolean?,
    //M-G-M 开关 false 表示不展示
    var mgmSwitch: Boolean? = false,
    //专属故事封面 展示开关
    var profileStorySwitch: Boolean? = false,
    //红包
    var redeemSwitch: Boolean? = false,
    //悬赏气泡展示url
    var bountyBubbleUrl: String? = null,
    //故事通关 关闭故事总数
    var closedStoryTotals: Int? = 40,
    //故事通关 免费故事额度
    var storyFreeLimit: Int? = 20,
    //true 表示用 httpdns
    var httpDns: Boolean? = true,
    //是否 显示 soul tabbar
    var soulTabBar: Boolean? = false,
    //soul 的首页 url
    var soulHomeUrl: String? = null,
    //soul 的 创作页 url
    var soulCreateUrl: String? = null,
    //是否 启用 更新后的  小新币 false 表示("$" + 数量) / true 表示 新币 icon + 数量
    var xcoinVersion: Boolean? =false,
    //是否 开启 视频广场 submitBar
    var squareVideoSwitch: Boolean? = true, // true 表示 开启
    //视频故事对话 小新币消耗
    var storyChatXCoin: Int? = 0,
    //视频故事生成 小新币消耗
    var storyVideoXCoin: Int? = 0,
    //角色生成图片小新币(去水印之前)
    val createRoleImageXCoin: Int? = 0,

    )
