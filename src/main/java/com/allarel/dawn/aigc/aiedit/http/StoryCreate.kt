/*
 * Immutable pair of a required sessionId and an icon that may be null.
 */
package com.allarel.dawn.aigc.aiedit.http

data class StoryCreate (
    val sessionId: String,
    val icon: String?
)
