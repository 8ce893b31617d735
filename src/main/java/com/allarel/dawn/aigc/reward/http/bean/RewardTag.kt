/*
 * Holds a tag's numeric id with a name and description, both of which may be null.
 */
package com.allarel.dawn.aigc.reward.http.bean

data class RewardTag(
    val id: Long,
    val name: String?,
    val description: String?
)
