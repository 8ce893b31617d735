package com.allarel.dawn.aigc.videofeed.fragment

import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.videofeed.viewmodel.VideoPlayUIState
import com.allarel.dawn.aigc.videofeed.viewmodel.VideoPlayViewModel

/**
 * The home tab's recommended feed: the server's feed, page by page, from the shared view model
 * that the start preloads.
 */
class RecommendFragment : VideoPlayFragment() {

    private val viewModel: VideoPlayViewModel by lazy {
        ViewModelPool.getViewModel(VideoPlayViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.feedDataLiveData.observe(viewLifecycleOwner) { state ->
            if (state is VideoPlayUIState.GetPlayListSuccess) {
                stateLayout.showContent()
            } else if (state is VideoPlayUIState.Failed && !state.isLoadMore) {
                showEmptyView(isLogin = true, isError = true, error = state.error)
            }
            onPlayListResponse(state)
        }
        stateLayout.showLoading()
        loadFeedData(false)
    }

    override fun loadFeedData(isLoadMore: Boolean) {
        super.loadFeedData(isLoadMore)
        if (!isLoadMore) viewModel.preFc = null
        viewModel.getPlayList(isLoadMore)
    }

    override fun isLoadMoring(): Boolean = viewModel.getFeedJob != null

    /** A repeated tap on the home tab refreshes the feed. */
    fun onHomeClick() {
        if (isSmartRefreshInited()) smartRefreshLayout.autoRefresh()
    }
}
