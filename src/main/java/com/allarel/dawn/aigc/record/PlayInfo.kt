package com.allarel.dawn.aigc.record

/**
 * 播放信息
 */
data class PlayInfo(
    //比特率
    val bitrate: String,
    //格式
    val format: String,
    //帧率
    val fps: String,
    //高度
    val height: Int,
    //播放地址
    val playURL: String,
    //大小
    val size: Int,
    //宽度
    val width: Int
)
