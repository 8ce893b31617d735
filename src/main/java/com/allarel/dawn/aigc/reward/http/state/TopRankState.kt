/*
 * Sealed outcome of a top-rank load: success carries a RewardTopRank list and a rank type.
 */
package com.allarel.dawn.aigc.reward.http.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.RewardTopRank
import com.allarel.dawn.aigc.reward.viewmodel.NewRewardHomeViewModel

sealed class TopRankState {
    /**
     * topRankType defaults to NewRewardHomeViewModel.REWARD_TOP_RANK, while failure always needs a
     * non-null error.
     */
    data class TopRankSuccess(
        var list: List<RewardTopRank>,
        var topRankType: Int = NewRewardHomeViewModel.REWARD_TOP_RANK
    ) : TopRankState()

    data class TopRankFailed(val error: Resource.Error) : TopRankState()
}
