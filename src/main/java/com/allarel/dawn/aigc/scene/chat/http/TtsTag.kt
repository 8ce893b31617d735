package com.allarel.dawn.aigc.scene.chat.http

/**
 * 音色
 */
data class TtsTag(
    val name: String,
    var gender: Int?
)
