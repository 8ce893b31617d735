/*
 * Sealed result of a recommendation list load; both cases carry isLoadMore, false by default, and
 * the failure's error may be null.
 */
package com.allarel.dawn.aigc.reward.http.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.RewardBean

sealed class HomeRecommendState {

    data class HomeRecommendFailed constructor(
        val error: Resource.Error? = null, val isLoadMore: Boolean = false
    ) : HomeRecommendState()


    data class HomeRecommendSuccess constructor(
        var data: List<RewardBean>,
        val isLoadMore: Boolean = false
    ) : HomeRecommendState()


}
