/*
 * Contract for removing either a reward or an answer reward at a list position.
 */
package com.allarel.dawn.aigc.personal.serviceloader

import com.allarel.dawn.aigc.reward.DataX
import com.allarel.dawn.aigc.reward.RewardBean

interface OnDeleteRewardListener {
    fun deleteReward(rewardBean: RewardBean,position: Int)
    fun deleteAnswerReward(item: DataX,position: Int)
}
