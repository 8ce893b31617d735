/*
 * Wraps a list of PlayInfo in one immutable value.
 */
package com.allarel.dawn.aigc.record

data class PlayInfoList(
    val playInfo: List<PlayInfo>,
)
