/*
 * UI states for a dynamic video feed: either an error holding an optional Resource.Error, or a
 * list result flagged for load-more, login change and preload.
 */
package com.allarel.dawn.aigc.videofeed.viewmodel

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

sealed class VideoFeedDynamicState : IUiState {
    data class VideoFeedDynamicStateError(
        val error: Resource.Error?
    ) : VideoFeedDynamicState()

    /**
     * 获取列表成功
     */
    data class GetPlayListSuccess(
        val playList: List<FeedMediaModel>?,
        val isLoadMore: Boolean,
        val isLoginChanged: Boolean = false,
        val isPreloadMore: Boolean = false
    ) : VideoFeedDynamicState()
}
