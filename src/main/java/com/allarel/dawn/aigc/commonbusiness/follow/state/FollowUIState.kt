/*
 * Results of a follow request, keyed by the followed id; only success records the action type.
 */
package com.allarel.dawn.aigc.commonbusiness.follow.state

import com.allarel.dawn.aigc.base.IUiState

sealed class FollowUIState : IUiState {
    data class FollowSuccess(val followedId: Long, val actionType: String) : FollowUIState()
    data class FollowFailed(val followedId: Long) : FollowUIState()

}
