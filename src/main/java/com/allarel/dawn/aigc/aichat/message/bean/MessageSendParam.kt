package com.allarel.dawn.aigc.aichat.message.bean

/**
 * 发送消息的参数
 * @param input 消息内容
 * @param sendType 业务类型
 * @param oz 附加参数
 */
data class MessageSendParam(
    val input: String? = null,
    val sendType: Int = 1,
    val oz: Any? = null,
)
