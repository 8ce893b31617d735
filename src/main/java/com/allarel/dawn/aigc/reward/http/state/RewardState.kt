/*
 * Sealed outcome of a reward-list load: success with RewardBean items, or failure with an optional
 * error.
 */
package com.allarel.dawn.aigc.reward.http.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.RewardBean

sealed class RewardState {
    /**
     * Only success carries isTabChange, and all flags default to false.
     */
    data class RewardSuccess(
        val data: List<RewardBean>,
        val isLoadMore: Boolean = false,
        val isTabChange: Boolean = false
    ) : RewardState()

    data class RewardFailed(
        val error: Resource.Error? = null,
        val isLoadMore: Boolean = false
    ) : RewardState()

}
