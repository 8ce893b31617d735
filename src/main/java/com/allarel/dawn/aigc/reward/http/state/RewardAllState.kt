/*
 * Same three-case shape as RecommendAllState, but the tags are SystemRewardTag, so a `when` over
 * it must also cover each case.
 */
package com.allarel.dawn.aigc.reward.http.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.SystemRewardTag

/**
 * RewardListFailed keeps optional tags beside its error, while RewardAllFailed holds only the
 * error; `list` and `tags` are `var` and can change after emission.
 */
sealed class RewardAllState {
    /**
     * success
     */
    data class RewardAllSuccess(
        var list: List<RewardBean>,
        var tags: List<SystemRewardTag>? = null,
        val isFirst: Boolean = false
    ) : RewardAllState()

    /**
     * @param error 加载失败
     */
    data class RewardAllFailed(
        val error: Resource.Error, val isFirst: Boolean = false
    ) : RewardAllState()

    /**
     * @param error 加载失败
     */
    data class RewardListFailed(
        val error: Resource.Error, var tags: List<SystemRewardTag>? = null, val isFirst: Boolean = false
    ) : RewardAllState()

}
