/*
 * Nullable data holder for a cloned voice and its emotion-specific voices.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class ToneCloneInfo(
    val description: String?,
    val emotionVoices: List<EmotionVoice>?,
    val enabled: Boolean?,
    val voiceName: String?
)
