/*
 * Carries a rewrite result's text and ids; every field may be null.
 */
package com.allarel.dawn.aigc.aiedit.http

data class StoryRewriteResponse(
    val content: String?,
    val articleId: String?,
    val messageContent: String?,
    val title: String?,
    val sessionId: String?,
)
