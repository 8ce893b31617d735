/*
 * Video entry of MediaContent; videoId and frontImageOssKey may both be null.
 */
package com.allarel.dawn.aigc.reward.http.bean

data class  MediaVideo(
    val videoId:String?,
    val frontImageOssKey:String?
)
