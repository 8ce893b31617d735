package com.allarel.dawn.aigc.scene.chat.http

import com.allarel.dawn.aigc.base.language.GaiLanguageUtils

/**
 *@className AudioInput
 */
data class AudioInput (
    val base64_audio: Base64Audio,
    val audio_format: String = "aac",
    val language: String = GaiLanguageUtils.getCurLanguage().languageCountryCode,
    )
