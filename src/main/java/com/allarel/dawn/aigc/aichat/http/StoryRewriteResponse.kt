/*
 * Carries rewritten story text, title and ids; any field may be null.
 */
package com.allarel.dawn.aigc.aichat.http

data class StoryRewriteResponse(
    val content: String?,
    val articleId: String?,
    val messageContent: String?,
    val title: String?,
    val sessionId: String?
)
