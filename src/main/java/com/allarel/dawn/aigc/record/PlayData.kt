package com.allarel.dawn.aigc.record

/**
 * 播放数据实体类
 */
data class PlayData(
    //播放列表
    val playInfoList: PlayInfoList,
    //请求id
    val requestId: String,
    //超时时间
    val timeOutSeconds: Int,
    //视频基础信息
    val videoBase: VideoBase
)
