/*
 * Sealed success-or-failure result that carries the returned RewardBean or the Resource.Error, so
 * a `when` over it can be exhaustive.
 */
package com.allarel.dawn.aigc.commonbusiness.reward.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.RewardBean

/**
 * 发表遭遇
 */
sealed class PublishState {

    data class PublishSuccess(val data:RewardBean):PublishState()

    data class PublishFailed(val error: Resource.Error):PublishState()

}
