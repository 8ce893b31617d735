/*
 * Closed set of user actions for the video feed: fetch media details by ids, fetch the play list,
 * or nothing.
 */
package com.allarel.dawn.aigc.videofeed.viewmodel

import com.allarel.dawn.aigc.base.IUserIntent

sealed class VideoPlayIntent : IUserIntent {
    /**
     * 拉取详情
     */
    data class GetMediaDetail(val ids: LongArray) : VideoPlayIntent()

    /**
     * 拉取视频列表
     * isLoadMore:是否是上拉加载更多
     */
    data class GetPlayList(val isLoadMore: Boolean = false) : VideoPlayIntent()

    object None : VideoPlayIntent()
}
