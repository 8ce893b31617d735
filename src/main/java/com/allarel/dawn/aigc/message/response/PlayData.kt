/*
 * Pairs a request id and a timeout in seconds with a VideoBase.
 */
package com.allarel.dawn.aigc.message.response

import com.allarel.dawn.aigc.record.VideoBase

data class PlayData(
    val requestId: String,
    val timeOutSeconds: Int,
    val videoBase: VideoBase)
