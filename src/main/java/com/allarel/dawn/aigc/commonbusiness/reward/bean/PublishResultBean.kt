/*
 * Holds the reward data that both publish and update return.
 */
package com.allarel.dawn.aigc.commonbusiness.reward.bean

data class PublishResultBean(
    val description: String,
    val dueTimestamp: Long,
    val id: Long,
    val rewardAmt: Int,
    val title: String,

    )
