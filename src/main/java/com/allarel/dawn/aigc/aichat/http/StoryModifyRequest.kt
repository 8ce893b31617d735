/*
 * Holds a required integer business type plus nullable article, title, content and session fields.
 */
package com.allarel.dawn.aigc.aichat.http

data class StoryModifyRequest (
    val businessType: Int,
    val articleId: String?,
    val modificationTitle: String?,
    val modificationContent: String?,
    val sessionId: String?)
