package com.allarel.dawn.aigc.scene.chat.http

/**
 * 语音试听
 */
data class TtsPreviewReq(
    var voiceName: String? = null,
    var gender: Int? = null,
    var emotion: String? = null,
)
