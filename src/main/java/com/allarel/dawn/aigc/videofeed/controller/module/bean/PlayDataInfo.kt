/*
 * The payload carried by PlayData, with the same field names as PlayDataBean but immutable,
 * non-null, a Long timeout, and PlayInfoList and VideoInfo types.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

data class PlayDataInfo(val encryptionKey: String,
                        val playInfoList: PlayInfoList,
                        val playURL: String,
                        val requestId: String,
                        val timeOutSeconds: Long,
                        val videoBase: VideoInfo)
