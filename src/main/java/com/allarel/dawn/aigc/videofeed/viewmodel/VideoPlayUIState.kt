/*
 * Closed set of results for the video feed screen: a loaded play list page, loaded play data, or a
 * failure with a message.
 */
package com.allarel.dawn.aigc.videofeed.viewmodel

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.controller.module.bean.PlayDataBean

sealed class VideoPlayUIState : IUiState {

    /**
     * All three flags default to false, so a plain result means a first, non-preload, non-final
     * page.
     */
    data class GetPlayListSuccess(
        val playList: List<FeedMediaModel>?,
        val isLoadMore: Boolean,
        val isLoginChanged: Boolean = false,//是否是登录态变化
        val isPreloadMore: Boolean = false,//是否是预加载接口
        val isLast: Boolean = false,//是否是最后一页数据
    ) : VideoPlayUIState()

    data class GetPlayInfoSuccess(val playData: PlayDataBean) : VideoPlayUIState()

    /**
     * isLoadMore defaults to false, marking a first-page failure unless set.
     */
    data class Failed(
        val errMsg: String,
        val isLoadMore: Boolean = false,
        val error: Resource.Error? = null
    ) : VideoPlayUIState()
}
