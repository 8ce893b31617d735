/*
 * Holds one role's fields, including images, stories, labels, follow state and request tags, as a
 * Kotlin data class whose generated equals, hashCode, copy and toString cover every constructor
 * property.
 */
package com.allarel.dawn.aigc.role

import com.allarel.dawn.aigc.bean.NpcBadge

/**
 * The five var properties (followStatus, followCount, dynamicLittleVideo, reqId, tagCode) can be
 * changed in place, and because they feed equals and hashCode, changing one while the object is a
 * hash-set element or map key means lookups can stop finding it. nickname becomes an empty string
 * only when the argument is omitted, and it can still be passed as null.
 */
data class Role(
    val createDevice: String,
    val createTimestamp: String,
    val createUser: String?,
    val genderType: Int,
    var followStatus: Int,
    var followCount: Int,
    val id: String,
    val imgDesc: String,
    val imgUrl: String?,
    val modifyTimestamp: String,
    val modifyUser: String,
    val npcAudioType: Int,
    val npcCharacterDesc: String,
    val npcId: String,
    val npcImages: List<NpcImage>,
    val npcIntro: String?,
    val npcName: String,
    val privateStatus: Int?,
    val referencePosition: String?,
    val stories: List<Story>?,
    val storyId: String,
    val storyUrl: String?,
    val stylesImageId: String?,
    val stylesUrl: String?,
    val updateVersion: String?,
    val nickname: String? = "",
    val userImgUrl: String?,
    val identityLabel: List<Label>?,
    // 动态样式图
    val dynamicStylesUrl: String?,
    // 动态样式首帧图
    val dynamicFistFrame: String?,
    // 动态样式小视频
    var dynamicLittleVideo: String?,
    val profileUrl: String?,
    val npcDescLabel: List<NpcDescLabel>,
    val npcDescriptionLabel: List<NpcDescLabel>?,
    val supportDeepSeekStoryIdList: List<String>?,

    val userBadge: String?,
    val userLevel: String?,
    val paidStatus: Int?,
    val npcDecorations: List<NpcBadge>?,
    var reqId: String?,
    var tagCode: String?,//标签code
    ) {


}
