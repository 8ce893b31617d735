package com.allarel.dawn.aigc.message.response

/**
 * All fields are required; timeOutSeconds is a whole number of seconds.
 */
data class PlayData(
    val requestId: String,
    val timeOutSeconds: Int,
    val videoBase: VideoBase)
