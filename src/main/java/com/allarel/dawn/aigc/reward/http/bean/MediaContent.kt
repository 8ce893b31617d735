/*
 * Answer content whose text is required while images and video are optional.
 */
package com.allarel.dawn.aigc.reward.http.bean

data class MediaContent(
    val content: String,
    val imageInfoList: List<MediaImage>?,
    val videoInfo: MediaVideo?
)
