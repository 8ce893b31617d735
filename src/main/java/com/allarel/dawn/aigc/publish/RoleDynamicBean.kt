package com.allarel.dawn.aigc.publish

/**
 * A role's dynamic to publish: its text, the music under it, and its pictures or video
 * (mediaType 1 with videoUri when one item is a video).
 */
data class RoleDynamicBean(val npcId: String) {
    var dynamicContent: String? = null
    var musicUrl: String? = null
    var mediaType: Int = 0
    var videoUri: String? = null
    var images: List<Media> = emptyList()
}
