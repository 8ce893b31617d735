/*
 * UI state for a price request, sealed so observers handle exactly two outcomes: the PriceResponse
 * or a Resource.Error.
 */
package com.allarel.dawn.aigc.scene.square.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.PriceResponse

sealed class CustomStoryTokenState : IUiState {
    data class GetSuccess(val priceResponse: PriceResponse) : CustomStoryTokenState()
    data class GetFailed(val result: Resource.Error) : CustomStoryTokenState()
}
