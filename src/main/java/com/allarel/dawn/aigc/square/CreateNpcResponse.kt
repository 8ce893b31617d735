/*
 * Immutable data-class holder for NPC profile fields plus request, work and NPC identifiers.
 */
package com.allarel.dawn.aigc.square

/**
 * Only auditStatus is nullable; birthdayTimestamp is held as a String.
 */
data class CreateNpcResponse(
    val genderType: Int,
    val imgDesc: String,
    val stylesUrl: String,
    val imageSource: Int,
    val profileUrl: String,
    val npcName: String,
    val npcCharacterDesc: String,
    val privateStatus: Int,
    val birthdayTimestamp: String,
    val interest: String,
    val workId: String,
    val requestId: String,
    val npcId: String,
    val auditStatus: Int?
)
