/*
 * Bundles a mutable intimacy string, a nullable level list read from intimacyPopupDtoList, and an
 * Explain object.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntiListResp(
    var intimacy: String?,
    @SerializedName("intimacyPopupDtoList") val levels: List<IntiLevel>?,
    val intimacyExplain: Explain
):Parcelable{
}
