/*
 * Reward user fields, each nullable and defaulting to null when absent.
 */
package com.allarel.dawn.aigc.search.bean

data class RewardUser(
    var follow: Boolean? = null,
    var id: String? = null,
    var imgUrl: String? = null,
    var nickname: String? = null
)
