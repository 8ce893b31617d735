/*
 * Holds an npc's media: an image URL, a video URI and an integer type.
 */
package com.allarel.dawn.aigc.role

data class Media(val npcId: String?) {
    var imageUrl: String? = null
    var videoUri: String? = null
    var mediaType: Int = 0
    /**
     * Equality and hashCode use only npcId, so edits to the mutable fields keep hash lookups
     * stable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Media) return false
        return npcId == other.npcId
    }
    override fun hashCode(): Int = npcId?.hashCode() ?: 0
    override fun toString(): String {
        return "Media[npcId=$npcId,imageUrl=$imageUrl,videoUri=$videoUri,mediaType=$mediaType]"
    }
}
