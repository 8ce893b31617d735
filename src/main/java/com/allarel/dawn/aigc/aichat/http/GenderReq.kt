package com.allarel.dawn.aigc.aichat.http

/**
 * 获取消息性别
 */
data class GenderReq(
    val chatbotMessageId: String
)
