package com.allarel.dawn.aigc.aiedit.http

/**
 * businessType defaults to 1, while messageId and groupTag may be null.
 */
data class InspireSaveReq(
    //业务类型 1：AI 灵感球生成 2：交互修改应用生成
    val businessType: Int = 1,
    //消息ID
    val messageId: String?,
    //分组标签，用于标识AI回复内容所属的批次组
    val groupTag: String?
)
