package com.allarel.dawn.aigc.videofeed.controller.module.bean

/**
 * desc   : 播放视频信息
 */

data class PlayVideoPayload (
    var playUrl: String? = "",
    var favorite: Boolean? = null
)
