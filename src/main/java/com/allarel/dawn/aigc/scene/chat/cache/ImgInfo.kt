/*
 * Mutable per-image record with state, URL, media type, optional video fields and task ids.
 */
package com.allarel.dawn.aigc.scene.chat.cache

data class ImgInfo(
    var state: Int = 0,
    var url: String? = "",
    var mediaType: Int = 0,
    var imageDefault: Int = 0,
    var videoUri: String? = null,
    var videoStatus: Int = 0,
    var videoTaskId: String? = null,
    var imageTaskId: String? = null,
    var itemNum: Int = 0
)
