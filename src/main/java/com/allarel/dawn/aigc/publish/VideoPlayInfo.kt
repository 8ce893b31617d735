/*
 * Pairs a PlayInfoList with a nullable requestId and nullable VideoBase details.
 */
package com.allarel.dawn.aigc.publish

import com.allarel.dawn.aigc.record.PlayInfoList

data class VideoPlayInfo(
    val playInfoList: PlayInfoList,
    val requestId: String?,
    val videoBase: VideoBase?
)
