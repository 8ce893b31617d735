/*
 * Bundles nullable content, order number, title, image list and video info.
 */
package com.allarel.dawn.aigc.reward

data class BlockList(
    val content: String?,
    val orderNo: String?,
    val title: String?,
    val imageInfoList: List<ImageInfo>?,

    val videoInfo: VideoInfo?
)
