/*
 * Tag response holding gender, label and config lists, any of which may be null, under renamed
 * Gson keys.
 */
package com.allarel.dawn.aigc.scene.square.http

import com.google.gson.annotations.SerializedName

data class TagResp(
    @SerializedName("genderTypes") val genders: List<Gender>?,
    @SerializedName("npcCategoryLabels") val labels: List<Tag>?,
    @SerializedName("heatConfigurations") val config: List<TagConfigItem>?
)
