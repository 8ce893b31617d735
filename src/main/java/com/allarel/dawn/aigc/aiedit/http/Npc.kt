/*
 * Holds one NPC record as a Parcelable data class, so a whole record, with its nested stories, can
 * travel between Android components inside an Intent or Bundle.
 */
package com.allarel.dawn.aigc.aiedit.http

import android.os.Parcelable
import com.allarel.dawn.aigc.role.Story
import kotlinx.parcelize.Parcelize

/**
 * Only id and npcId must be non-null. Because privateStatus and auditStatus are var, changing them
 * after construction also changes equals and hashCode.
 */
@Parcelize
data class Npc(
    val createTimestamp: String?,
    val createUser: String?,
    val genderType: Int?,
    val id: String,
    val imgDesc: String?,
    val imgUrl: String?,
    val modifyTimestamp: String?,
    val modifyUser: String?,
    val name: String?,
    val npcAudioType: Int?,
    val npcCharacterDesc: String?,
    val npcId: String,
    val npcIntro: String?,
    val npcName: String?,
    var privateStatus: Int?,
    val referencePosition: String?,
    val stories: List<Story>?,
    val storyId: String?,
    val storyUrl: String?,
    val stylesImageId: String?,
    val stylesUrl: String?,
    val updateVersion: String?,
    val userDesc: String?,
    val isPopup:Int?,
    val intimacyProductCode:String?,
    val profileUrl:String?,
    var auditStatus:Int?,
    val supportDeepSeekStoryIdList:List<String>?,
) : Parcelable
