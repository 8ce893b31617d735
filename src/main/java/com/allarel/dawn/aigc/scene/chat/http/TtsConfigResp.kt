/*
 * Response data: a mutable list of per-character TTS option configs, a message id and message
 * text.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class TtsConfigResp(
    var characterConfigs: MutableList<TtsOptionConfig>? = null,
    var messageId: String? = null,
    var messageText: String? = null,
)
