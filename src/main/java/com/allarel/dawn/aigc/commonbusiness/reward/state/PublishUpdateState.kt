/*
 * Sealed result of an update request that wraps either the updated RewardBean or the
 * Resource.Error that made it fail.
 */
package com.allarel.dawn.aigc.commonbusiness.reward.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.RewardBean

/**
 * 遭遇修改
 */
sealed class PublishUpdateState {

    data class PublishUpdateSuccess(val data:RewardBean):PublishUpdateState()

    data class PublishUpdateFailed(val error: Resource.Error):PublishUpdateState()

}
