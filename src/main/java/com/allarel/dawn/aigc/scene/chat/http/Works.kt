/*
 * Holds one work's id, status, item count and links; workId and resourceUrl start empty, videoUri
 * null.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class Works(
    var workId: String = "",
    var resourceUrl: String? = "",
    var status: Int = 0,
    var itemNum: Int = 0,
    var videoUri: String? = null,
)
