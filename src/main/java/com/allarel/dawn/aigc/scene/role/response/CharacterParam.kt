/*
 * Parcelable arguments for CharacterActivity. The role page sets only requestId, the optional
 * gender and the picture-change flag, leaving the counts at 0 and roleCode empty.
 */
package com.allarel.dawn.aigc.scene.role.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CharacterParam(
    val requestId: String,
    val genderType: Int?,
    var isChangeRolePicture: Boolean,
    var textConstraintNum: Int = 0,
    var textRemaining: Int = 0,
    var imageConstraintNum: Int = 0,
    var imageRemaining: Int = 0,
    var roleCode: String = ""
) : Parcelable
