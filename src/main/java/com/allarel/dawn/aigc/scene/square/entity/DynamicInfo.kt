/*
 * Holds one dynamic post's text, ids, image list and optional video, all nullable and mutable.
 */
package com.allarel.dawn.aigc.scene.square.entity

data class DynamicInfo(
    var content: String? = null,
    var dynamicId: String? = null,
    var imageInfoList: MutableList<ImageInfo>? = null,
    var npcId: String? = null,
    var title: String? = null,
    var videoInfo: VideoInfo? = null
)
