/*
 * Models the outcome of a load that yields a RewardBean list with optional Category tags as a
 * sealed hierarchy, so a `when` over it must handle all three cases.
 */
package com.allarel.dawn.aigc.reward.http.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.http.bean.Category

/**
 * RecommendListFailed pairs the error with optional tags, while RecommendAllFailed carries the
 * error alone; `list` and `tags` are `var`, so a state can be changed after it is emitted.
 */
sealed class RecommendAllState {
    /**
     * success
     */
    data class RecommendAllSuccess(
        var list: List<RewardBean>,
        var tags: List<Category>? = null,
        val isFirst: Boolean = false
    ) : RecommendAllState()

    /**
     * @param error 加载失败
     */
    data class RecommendAllFailed(
        val error: Resource.Error, val isFirst: Boolean = false
    ) : RecommendAllState()

    /**
     * @param error 加载失败
     */
    data class RecommendListFailed(
        val error: Resource.Error, var tags: List<Category>? = null, val isFirst: Boolean = false
    ) : RecommendAllState()

}
