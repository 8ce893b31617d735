/*
 * Reward user record in which only id is required and follow defaults to false.
 */
package com.allarel.dawn.aigc.reward

data class RewardUser(
    var follow: Boolean? = false,
    val id: String,
    val imgUrl: String? = "",
    val nickname: String? = ""
)
