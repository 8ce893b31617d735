/*
 * Wraps a read-only list of PlayInfo entries in one value object.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

data class PlayInfoList(
    val playInfo: List<PlayInfo>
)
