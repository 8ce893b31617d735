/*
 * Sealed outcome with a String payload on success and a Resource.Error on failure.
 */
package com.allarel.dawn.aigc.reward.http.state

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class DeRewardState {
    data class DeSuccess(val data: String) : DeRewardState()
    data class DeFailed(val result: Resource.Error) : DeRewardState()
}
