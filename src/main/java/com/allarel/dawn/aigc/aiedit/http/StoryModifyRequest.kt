/*
 * Holds one story modification request; every field except businessType may be null.
 */
package com.allarel.dawn.aigc.aiedit.http

data class StoryModifyRequest(
    val businessType: Int,
    val articleId: String?,
    val modificationTitle: String?,
    val modificationContent: String?,
    val sessionId: String?,
)
