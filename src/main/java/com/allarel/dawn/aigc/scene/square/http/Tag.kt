/*
 * Tag label model that Gson fills from the defaultLabelId and npcLabelTitle keys.
 */
package com.allarel.dawn.aigc.scene.square.http

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("defaultLabelId") val id: String?,
    @SerializedName("npcLabelTitle") val title: String,
    val type: Int? = 2,
    val selected: Boolean = false
){
    companion object{
        /**
         * Placeholder tag whose id and title are both empty.
         */
        val UNDEFINE = Tag("", "")
    }
}
