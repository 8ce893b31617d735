/*
 * Holds nullable article and session ids; neither has a default, so both must be passed.
 */
package com.allarel.dawn.aigc.aichat.http

data class StoryModifyResponse(
    val articleId: String?,
    val sessionId: String?,
)
