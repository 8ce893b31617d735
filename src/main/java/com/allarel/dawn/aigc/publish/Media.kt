/*
 * Media item identified by npcId, carrying optional image, video and type fields.
 */
package com.allarel.dawn.aigc.publish

data class Media(val npcId: String?) {
    var imageUrl: String? = null
    var videoUri: String? = null
    var mediaType: Int = 0

    /**
     * Only npcId counts, so items differing only in media fields are equal and collide in sets.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Media) return false

        if (npcId != other.npcId) return false

        return true
    }

    override fun hashCode(): Int {
        return npcId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Media[npcId=$npcId,imageUrl=$imageUrl,videoUri=$videoUri,mediaType=$mediaType]"
    }
}
