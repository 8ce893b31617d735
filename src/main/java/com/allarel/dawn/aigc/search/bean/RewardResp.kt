/*
 * Holds one page of reward entries parsed by Gson; the JSON key data fills list.
 */
package com.allarel.dawn.aigc.search.bean

import com.google.gson.annotations.SerializedName

data class RewardResp(
    @SerializedName("data") var list: MutableList<RewardInfo>?,
    var end: Boolean?=false,
    var sort: Long?=0
)
