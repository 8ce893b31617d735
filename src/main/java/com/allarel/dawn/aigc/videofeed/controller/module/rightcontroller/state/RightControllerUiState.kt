/*
 * Sealed UI states for the right-side controls: either a follow flag with its followed id, or a
 * favorite flag with its media id.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.rightcontroller.state

import com.allarel.dawn.aigc.base.IUiState

sealed class RightControllerUiState : IUiState {

    data class FollowUiState(
        val isFollow: Boolean,

        val followedId: Long,
    ) : RightControllerUiState()

    data class FavoriteUiState(
        val isFavorite: Boolean,

        val meidaId: String,
    ) : RightControllerUiState()
}
