/*
 * Groups an NPC's identity, descriptions, image and story links, style, audio type, privacy flag
 * and audit fields into one immutable value with generated equals, hashCode, copy and toString.
 */
package com.allarel.dawn.aigc.scene.role.response

/**
 * Direct construction must pass all 25 non-null parameters, since none has a default value.
 */
data class CreatNpcResult(
    val createDevice: String,
    val createTimestamp: String,
    val createUser: String,
    val genderType: Int,
    val id: String,
    val imgDesc: String,
    val imgUrl: String,
    val modifyTimestamp: String,
    val modifyUser: String,
    val name: String,
    val npcAudioType: Int,
    val npcCharacterDesc: String,
    val npcId: String,
    val npcIntro: String,
    val npcName: String,
    val privateStatus: Int,
    val referencePosition: String,
    val referencePositionArray: List<Int>,
    val requestId: String,
    val storyId: String,
    val storyUrl: String,
    val stylesImageId: String,
    val stylesUrl: String,
    val updateVersion: String,
    val userDesc: String
)
