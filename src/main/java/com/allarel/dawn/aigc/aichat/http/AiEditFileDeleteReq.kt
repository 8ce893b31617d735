/*
 * Request sent to deleteFile: the owning business id and an optional chat-bot file id.
 */
package com.allarel.dawn.aigc.aichat.http

data class AiEditFileDeleteReq(
    val belongBussId: String,
    val chatbotFieldId: String?
)
