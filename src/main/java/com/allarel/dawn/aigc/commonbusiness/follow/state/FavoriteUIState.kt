/*
 * Results of a favorite action as UI states: success carries the target, the action type, an
 * optional feed item and a count that defaults to 0, while failure carries the target and an
 * optional error message.
 */
package com.allarel.dawn.aigc.commonbusiness.follow.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

sealed class FavoriteUIState : IUiState {
    data class FavoriateSuccess(
        val targetId: String,
        val targetType: String,
        val actionType: String,
        val feedMediaModel: FeedMediaModel? = null,
        val count: Long = 0L
    ) : FavoriteUIState()

    data class FavoriateFailed(val targetId: String, val targetType: String,var errorMsg: String? = null) : FavoriteUIState()

}
