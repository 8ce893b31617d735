/*
 * Describes one image by URL, ossKey, size and orderNo, with numeric fields defaulting to zero.
 */
package com.allarel.dawn.aigc.scene.square.entity

data class ImageInfo(
    var contentID: Int? = 0,
    var height: Int? = 0,
    var orderNo: Int? = 0,
    var ossKey: String? = null,
    var url: String? = null,
    var width: Int? = 0
)
