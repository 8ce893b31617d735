package com.allarel.dawn.aigc.aichat.bean

/**
 * 按钮操作
 */
data class CardAction(
    val name: String?,
    val path: String?,
    val nextType: Int, // 1 跳转，2 发送聊天，下一步的内容还是卡片消息
    val autoWritings: List<String>? = null  //自动填写内容
)
