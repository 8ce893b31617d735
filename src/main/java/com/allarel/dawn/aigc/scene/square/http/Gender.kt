/*
 * Pairs a description with a nullable gender type, which Gson reads from description and
 * genderType.
 */
package com.allarel.dawn.aigc.scene.square.http

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.getString
import com.google.gson.annotations.SerializedName

data class Gender(

    @SerializedName("description")
    val desc: String,
    @SerializedName("genderType")
    val gender: Int?,
) {


    companion object {
        /**
         * Built once with the companion, so its text is the resource string as resolved then; its
         * gender is null.
         */
        val UNDEFINE = Gender(
            getString(R.string.GAIUserCenter_EditProfilePage_sexToString),
            null
        )
    }
}
