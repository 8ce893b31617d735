/*
 * Bundles the coin and due lists, their descriptions, reward text and optional titles.
 */
package com.allarel.dawn.aigc.reward

data class RewardPublishConfigBean(
    val coin: List<Coin>,
    val coinDesc: NewCoinDesc,
    val due: List<Due>,
    val dueDesc: DueDesc,
    val rewardDesc: RewardDesc,
    var rewardTitle: List<RewardTitle>? = null
)
