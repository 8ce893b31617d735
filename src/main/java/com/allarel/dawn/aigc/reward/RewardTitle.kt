/*
 * Holds one reward title entry: its text, image address and link target.
 */
package com.allarel.dawn.aigc.reward

data class RewardTitle(
    val detail: String,
    val imgUrl: String,
    val title: String,
    val toUrl: String
)
