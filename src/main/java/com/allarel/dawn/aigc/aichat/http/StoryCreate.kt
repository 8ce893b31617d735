/*
 * Pairs a required session id with an icon that may be null.
 */
package com.allarel.dawn.aigc.aichat.http

data class StoryCreate(
    val sessionId:String,
    val icon:String?
)
