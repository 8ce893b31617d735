/*
 * Returns the article and session ids of a modification, both possibly null.
 */
package com.allarel.dawn.aigc.aiedit.http

data class StoryModifyResponse(
    val articleId: String?,
    val sessionId: String?,
)
