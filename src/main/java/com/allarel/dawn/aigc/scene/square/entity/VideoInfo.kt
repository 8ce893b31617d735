/*
 * Mutable video entry with a front image given by URL or OSS key, plus its size and order; Int
 * fields default to 0 and the rest to null.
 */
package com.allarel.dawn.aigc.scene.square.entity

data class VideoInfo(
    var contentID: Long? = null,
    var frontImageHeight: Int? = 0,
    var frontImageOssKey: String? = null,
    var frontImageUrl: String? = null,
    var frontImageWidth: Int? = 0,
    var orderNo: Int? = 0,
    var videoId: String? = null
)
