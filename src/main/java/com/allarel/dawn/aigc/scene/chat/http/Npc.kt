/*
 * Holds nullable profile fields for an NPC; only privateStatus and auditStatus are var, so only
 * they can change after construction.
 */
package com.allarel.dawn.aigc.scene.chat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so any added property must
 * be a parcelable type.
 */
@Parcelize
data class Npc(
    val createUser: String?,
    val genderType: Int?,
    val name: String?,
    val npcIntro: String?,
    val npcName: String?,
    var privateStatus: Int?,
    val storyId: String?,
    val stylesUrl: String?,
    val userDesc: String?,
    val isPopup: Int?,
    val intimacyProductCode: String?,
    val profileUrl: String?,
    var auditStatus: Int?,
    val supportDeepSeekStoryIdList: List<String>?,
    val logicalDeleted: Int?
) : Parcelable
