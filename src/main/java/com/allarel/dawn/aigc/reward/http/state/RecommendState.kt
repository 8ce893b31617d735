/*
 * Sealed outcome of a RewardRecommend load: isLoadMore appears on both cases, isTabChange only on
 * success, and all flags default to false.
 */
package com.allarel.dawn.aigc.reward.http.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.RewardRecommend

sealed class RecommendState {
    /**
     * success
     */
    data class RecommendSuccess(
        val data: List<RewardRecommend>, val isLoadMore: Boolean = false,val isTabChange: Boolean=false
    ) : RecommendState()

    /**
     * @param error 加载失败
     */
    data class RecommendFailed(
        val error: Resource.Error? = null, val isLoadMore: Boolean = false
    ) : RecommendState()

}
