/*
 * Holds one chat-bot file returned by uploadFiles: width, height and an optional storage id and
 * URL.
 */
package com.allarel.dawn.aigc.aichat.http

data class AiEditFile(
    val chatbotFieldId: String,
    val width: Int,
    val height: Int,
    val ossFiledId: String?,
    val ossFiledUrl: String?
)
