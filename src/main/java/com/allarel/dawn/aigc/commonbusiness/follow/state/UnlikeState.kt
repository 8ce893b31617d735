/*
 * Two UI outcomes of an unlike request: success holding the response string, or failure.
 */
package com.allarel.dawn.aigc.commonbusiness.follow.state

import com.allarel.dawn.aigc.base.IUiState

sealed class UnlikeState : IUiState {

    data class UnlikeSuccess(
        val unLikeResponse: String,
    ) : UnlikeState()

    data object UnlikeFailed : UnlikeState()
}
