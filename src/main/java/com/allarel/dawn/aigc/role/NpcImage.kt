/*
 * Holds an image record linked to an NPC, with read-only properties.
 */
package com.allarel.dawn.aigc.role

/**
 * Only imageUrl may be null; every other field must be given when the record is constructed.
 */
data class NpcImage(
    val createTimestamp: String,
    val createUser: String,
    val id: String,
    val imageId: String,
    val imageSourceId: String,
    val imageType: Int,
    val imageUrl: String?,
    val modifyTimestamp: String,
    val modifyUser: String,
    val npcId: String,
    val updateVersion: String
)
