package com.allarel.dawn.aigc.scene.square.http

import com.allarel.dawn.aigc.role.BriefRole

fun BriefRole.fill(detail: QueryHomePageNpsBean): BriefRole {
    storyId = detail.storyId
    createUser = detail.createUser
    genderType = detail.genderType
    npcIntro = detail.npcIntro
    npcName = detail.npcName
    stylesUrl = detail.stylesUrl
    stories = detail.stories
    nickname = detail.nickname
    userImgUrl = detail.userImgUrl
    // Only the first identity label's title is used; a null or empty list gives "".
    label = (detail.identityLabel?.firstOrNull()?.npcLabelTitle ?: "")
    fans = detail.followCount
    followStatus = detail.followStatus
    profileUrl = detail.profileUrl
    return this
}

/**
 * Prefers profileUrl, then stylesUrl; a null receiver or both null gives "".
 */
val QueryHomePageNpsBean?.avatarUrl: String
    get() = this?.profileUrl ?: this?.stylesUrl ?: ""
