/*
 * Holds a video's content id, cover image key, URL and size, display order (default 0) and video
 * id.
 */
package com.allarel.dawn.aigc.reward

data class VideoInfo(
    var contentID: String? = null,
    var frontImageOssKey: String? = null,
    var frontImageUrl: String? = null,
    var frontImageHeight: Int?=null,
    var frontImageWidth: Int? = null,
    var order: Int? = 0 ,
    var videoId: String? = null,
)
