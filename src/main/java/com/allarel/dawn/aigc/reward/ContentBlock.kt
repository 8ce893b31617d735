/*
 * Holds a block's text, images and video; every field has a default, so ContentBlock() needs no
 * arguments.
 */
package com.allarel.dawn.aigc.reward

data class ContentBlock(
    var content: String? = null,
    var contentID: Long? = 0,
    var contentKey: Long? = null,
    var imageInfoList: List<ImageInfo>? = null,
    var orderNo: Int? = 0,
    var title : String ?= null,
    var videoInfo: VideoInfo? = null,
)
