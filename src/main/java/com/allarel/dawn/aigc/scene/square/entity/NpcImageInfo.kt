/*
 * Like ImageInfo but with a Long contentID, and fields defaulting to null except width, which
 * defaults to 0.
 */
package com.allarel.dawn.aigc.scene.square.entity

data class NpcImageInfo(
    var contentID: Long? = null,
    var height: Int? = null,
    var orderNo: Int? = null,
    var ossKey: String? = null,
    var url: String? = null,
    var width: Int? = 0
)
