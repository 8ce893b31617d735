/*
 * Sealed set of outcomes for a combined recommendation-and-tags load; every case carries an
 * isFirst flag that stays false unless set.
 */
package com.allarel.dawn.aigc.reward.http.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.SystemRewardTag

sealed class HomeRecommendAllState {

    data class RecommendAllFailed constructor(
        val error: Resource.Error, val isFirst: Boolean = false
    ) : HomeRecommendAllState()


    /**
     * Unlike RecommendAllFailed, this failure can still hold tags, nullable and var so they can be
     * replaced after construction.
     */
    data class RewardListFailed constructor(
        val error: Resource.Error, var tags: List<SystemRewardTag>? = null, val isFirst: Boolean = false
    ) : HomeRecommendAllState()


    data class RecommentAllSuccess constructor(
        var list: List<RewardBean>, var tags: List<SystemRewardTag>? = null, val isFirst: Boolean = false
    ) : HomeRecommendAllState()


}
