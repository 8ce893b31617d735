/*
 * Carries an optional duration and url; each defaults to null when not given.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class TtsResp(
    val duration: Long?=null,
    val url: String?=null
)
