/*
 * Sealed result of a manual reward request: either an error resource or a Boolean value.
 */
package com.allarel.dawn.aigc.reward.http.state

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class ManualRewardState {

    data class ManualFailed constructor(
        val result: Resource.Error
    ) : ManualRewardState()


    data class ManualSuccess constructor(
        val data: Boolean
    ) : ManualRewardState()


}
