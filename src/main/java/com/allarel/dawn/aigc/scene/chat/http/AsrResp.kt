package com.allarel.dawn.aigc.scene.chat.http

/**
 *@className AsrResp
 */
data class AsrResp(
    val text: String?
)
