/*
 * Parcelable holder of NPC creation inputs, all mutable except genderType.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * localFilePath and refImgUrl default to null; createSource defaults to 2.
 */
@Parcelize
data class NpcCreateAttr(
    var npcName: String?,
    var npcDesc: String?,
    var npcSetting: String?,
    var imageDesc: String?,
    var imgUrl: String?,
    val genderType: Int?,
    var localFilePath: String? = null,
    var refImgUrl: String? = null,
    var createSource: Int = 2
) : Parcelable
