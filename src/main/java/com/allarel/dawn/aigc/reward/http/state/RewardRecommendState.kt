/*
 * Sealed outcome of a recommended-rewards load, so a `when` over it must handle both success and
 * failure.
 */
package com.allarel.dawn.aigc.reward.http.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.RewardBean

sealed class RewardRecommendState {
    data class RewardRecommendSuccess(
        var data: List<RewardBean>,
        val isLoadMore: Boolean = false
    ) : RewardRecommendState()

    /**
     * The error may be null, and isLoadMore defaults to false, as it does on success.
     */
    data class RewardRecommendFailed(
        val error: Resource.Error? = null,
        val isLoadMore: Boolean = false
    ) : RewardRecommendState()

}
