/*
 * Holds an emotion label with its prompt text and url, all nullable.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class EmotionVoice(
    val emotion: String?,
    val promptText: String?,
    val url: String?
)
