/*
 * Request body pairing a chatbot message id with a nullable card title.
 */
package com.allarel.dawn.aigc.aichat.http

data class AiEditStoryTitleSaveReq(
    val chatbotMessageId: String,
    val cardTitle: String?,
)
