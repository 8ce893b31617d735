/*
 * Carries an NPC's profile, labels, identifiers and status values as one immutable data-class
 * value, so equality, hashing, copy and component functions all come from its constructor
 * parameters.
 */
package com.allarel.dawn.aigc.scene.role.response

/**
 * Only change, createDevice, nsfwSelfPrice and createSource have defaults (an empty list,
 * "android", null and null). Every other parameter must be passed, including the nullable
 * nsfwStatus, paidStatus and paymentLevelCode.
 */
data class CreateNpcResponse(
    val originalWork: Int,
    val genderType: Int,
    val imgDesc: String,
    val stylesUrl: String,
    val imageSource: Int,
    val profileUrl: String,//头像
    val npcName: String,
    val identityLabel: List<IdentityLabel>,
    val npcDescriptionLabel: List<NpcDescriptionLabel>,
    val npcCharacterDesc: String,
    val privateStatus: Int,
    val birthdayTimestamp: String,
    val npcDescLabel: List<NpcDescLabel>,
    val interest: String,
    val workId: String,
    val requestId: String,
    val npcId: String,
    val change: List<String>? = mutableListOf(),
    //扩展
    val extendInfo: ExtendInfo,//额外信息
    val createDevice: String = "android",
    val nsfwStatus: String?,
    val paidStatus: String?,
    val paymentLevelCode: String?,
    val nsfwSelfPrice: String? = null,
    val createSource: Int? = null,
)
