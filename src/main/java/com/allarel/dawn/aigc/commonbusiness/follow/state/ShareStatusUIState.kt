/*
 * Share results: success holds the shared id, while failure is a single object that carries no
 * data.
 */
package com.allarel.dawn.aigc.commonbusiness.follow.state

import com.allarel.dawn.aigc.base.IUiState

sealed class ShareStatusUIState : IUiState {
    data class sendShareSuccess(val id: String) : ShareStatusUIState()
    data object sendShareSuccessFailed : ShareStatusUIState()

}
