/*
 * Immutable record of one image, tying it to an NPC, with creator and modifier audit fields.
 */
package com.allarel.dawn.aigc.square

/**
 * Timestamps and updateVersion are held as Strings, not numbers.
 */
data class Image(
    val createTimestamp: String,
    val createUser: String,
    val id: String,
    val imageId: String,
    val imageSourceId: String,
    val imageType: Int,
    val imageUrl: String,
    val modifyTimestamp: String,
    val modifyUser: String,
    val npcId: String,
    val updateVersion: String,
    val imageMetadata: String,
    val mediaType: Int,
)
