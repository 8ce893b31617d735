/*
 * Sealed outcome of fetching the publish configuration: either the RewardPublishConfigBean on
 * success or the Resource.Error on failure.
 */
package com.allarel.dawn.aigc.commonbusiness.reward.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.RewardPublishConfigBean

/**
 * 发布框配置
 */
sealed class PublishConfigState {

    data class PublishConfigSuccess(val config:RewardPublishConfigBean):PublishConfigState()

    data class PublishConfigFailed(val error: Resource.Error):PublishConfigState()

}
