package com.allarel.dawn.aigc.role

/**
 * 翻译模型消息的请求。
 */
data class ThinkTranslateReq(
    val dialogueId: String,
    val npcId: String,
    val storyId: String,
    val modelMessageId: String,
    val message:String,
    val modificationType: Int = 19,
)
