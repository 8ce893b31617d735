/*
 * Reply to publishAnswer; every field is nullable, so callers must null-check.
 */
package com.allarel.dawn.aigc.reward.http.bean

data class AnswerMediaResp(
    val id:String?,
    val rewardId:String?,
    val body:String?,
    val title:String?
)
