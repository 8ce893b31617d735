package com.allarel.dawn.aigc.aiedit.http

/**
 * Every field is non-null, so a request always carries all four values.
 */
data class MsgModifyRequest
(
    val dialogueId: String, //对话id
    val modelMessageId: String, //历史消息id
    val message: String, //消息内容
    val modificationType :Int, //修改类型
)
