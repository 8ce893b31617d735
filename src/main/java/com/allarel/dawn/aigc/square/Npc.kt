/*
 * Immutable value record for one character entry, holding audit fields, descriptive text, image,
 * story and style links, and integer type and status codes kept as raw numbers.
 */
package com.allarel.dawn.aigc.square

/**
 * Only profileUrl and logicalDeleted may be null, so every other field must be supplied non-null.
 */
data class Npc(
    val createDevice: String,
    val createTimestamp: String,
    val createUser: String,
    val genderType: Int,
    val id: String,
    val imgDesc: String,
    val imgUrl: String,
    val modifyTimestamp: String,
    val modifyUser: String,
    val npcAudioType: Int,
    val npcCharacterDesc: String,
    val npcId: String,
    val npcIntro: String,
    val npcName: String,
    val privateStatus: Int,
    val referencePosition: String,
    val storyId: String,
    val storyUrl: String,
    val stylesImageId: String,
    val stylesUrl: String,
    val profileUrl: String?,
    val logicalDeleted: Int?,
)
