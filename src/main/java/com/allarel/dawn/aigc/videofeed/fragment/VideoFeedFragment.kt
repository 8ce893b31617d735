/*
 * Picks what to show from the Bundle held in params and asks its own VideoPlayViewModel for it on
 * each load. The request is one of four: one media's details by id, media by an id list (or a
 * role's dynamics, or followed users' updates), the server's feed, or nothing at all when a list
 * was handed in. View-model answers arrive through feedDataLiveData. The observer turns each
 * answer into the content, empty or error view and then passes it to onPlayListResponse. Some
 * paths skip the view model and call onPlayListResponse directly with a made-up success.
 */
package com.allarel.dawn.aigc.videofeed.fragment

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.videofeed.activity.VideoFeedActivity
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.viewmodel.VideoPlayUIState
import com.allarel.dawn.aigc.videofeed.viewmodel.VideoPlayViewModel

/**
 * The feed page that VideoFeedActivity hosts. Its arguments say what it shows: a list handed in
 * (or, without one, the server's feed), one media's details, or the media of a list of ids (or of
 * a role's dynamics, or of the followed users' updates).
 */
class VideoFeedFragment : VideoPlayFragment() {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment instance, so its cache,
     * paging counters and jobs are separate from the pooled one used by RecommendFragment.
     */
    private val viewModel: VideoPlayViewModel by lazy {
        ViewModelProvider(this)[VideoPlayViewModel::class.java]
    }

    /**
     * Starts as an empty Bundle, so every mode key reads its default (the feed type) until
     * onViewCreated or onNewIntent replaces it.
     */
    private var params: Bundle = Bundle()

    /**
     * Arguments and params are replaced together so that later reads see the new request,
     * including the start index and the "from" value. The cached list is dropped before page one
     * is reloaded.
     */
    fun onNewIntent(bundle: Bundle) {
        arguments = bundle
        params = bundle
        viewModel.cacheFeedList.clear()
        loadFeedData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the first loadFeedData below, which reads every mode key from params.
        params = arguments ?: Bundle()
        viewModel.feedDataLiveData.observe(viewLifecycleOwner) { state ->
            if (state is VideoPlayUIState.GetPlayListSuccess) {
                // Every item carries the page it was opened from, for the statistics.
                state.playList?.forEach { it.from = params.getInt("from", 0) }
                stateLayout.showContent()
                // showContent ran just above, so an empty first page switches it to the empty
                // view. An empty load-more page leaves the items already shown.
                if (state.playList.isNullOrEmpty() && !state.isLoadMore) {
                    stateLayout.showEmpty()
                }
            } else if (state is VideoPlayUIState.Failed && !state.isLoadMore) {
                // Only a failed first page replaces the screen with the error view. A failed
                // load-more keeps the shown items, and the state still reaches onPlayListResponse.
                showEmptyView(isLogin = true, isError = true, error = state.error)
            }
            onPlayListResponse(state)
        }
        stateLayout.showLoading()
        loadFeedData(false)
    }

    override fun loadFeedData(isLoadMore: Boolean) {
        super.loadFeedData(isLoadMore)
        // A missing type key falls back to MEDIA_FEED_TYPE, which lands in the else branch.
        val type = params.getInt(VideoFeedActivity.MEDIA_TYPE_KEY, VideoFeedActivity.MEDIA_FEED_TYPE)
        val mediaId = params.getString(VideoFeedActivity.MEDIA_ID_KEY)
        when (type) {
            VideoFeedActivity.MEDIA_DETAIL_TYPE, VideoFeedActivity.MEDIA_ID_REWARD_TYPE -> {
                // A details page has exactly one page. Load-more, a missing id or an id such as
                // "12a" each answer with an empty last page and make no request.
                if (isLoadMore || mediaId.isNullOrEmpty() || !TextUtils.isDigitsOnly(mediaId)) {
                    onPlayListResponse(VideoPlayUIState.GetPlayListSuccess(emptyList(), isLoadMore, isLast = true))
                } else {
                    viewModel.cacheFeedList.clear()
                    viewModel.geMediaDetailById(longArrayOf(mediaId.toLong()))
                }
            }
            // Type 5 is routed the same way as MEDIA_ID_LIST_TYPE.
            VideoFeedActivity.MEDIA_ID_LIST_TYPE, 5 -> loadIdList(isLoadMore)
            else -> {
                // From API 33 the typed overload is used; older versions need the deprecated
                // untyped one.
                val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    params.getParcelableArrayList(VideoFeedActivity.MEDIA_LIST_KEY, FeedMediaModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    params.getParcelableArrayList(VideoFeedActivity.MEDIA_LIST_KEY)
                }
                if (list.isNullOrEmpty()) {
                    viewModel.getPlayList(isLoadMore)
                } else {
                    // A handed-in list is all there is: no more pages.
                    isAllowLoadMore = false
                    // On load-more an empty page is returned, so the handed-in list is never added
                    // twice.
                    onPlayListResponse(VideoPlayUIState.GetPlayListSuccess(if (isLoadMore) emptyList() else list, isLoadMore, isLast = true))
                }
            }
        }
    }

    /**
     * The first matching case wins. The follow flag comes first. Next, a role id applies when
     * loading more or when no ids exist. Ids are used on the first load only. Otherwise an empty
     * last page is returned. Example: ["7","x",""] filters to [7], so with npc "r1" the first load
     * calls geMediaByelationId([7]) and load-more calls getDynamicIds.
     */
    private fun loadIdList(isLoadMore: Boolean) {
        val npcId = params.getString("npc_id_key") ?: ""
        val ids = params.getStringArrayList(VideoFeedActivity.MEDIA_ID_LIST_KEY)
            ?.filter { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }?.map { it.toLong() } ?: emptyList()
        when {
            // Page one starts from feed_id_key (0 when absent); later pages continue from the view
            // model's feedId.
            params.getBoolean("follow_feed_flag_key", false) ->
                viewModel.getFollowDynamicIds(if (isLoadMore) viewModel.feedId else params.getLong("feed_id_key", 0L), isLoadMore)
            // Page one uses page_number_key (default 0); each later page asks for the view model's
            // pageNumber + 1.
            npcId.isNotEmpty() && (isLoadMore || ids.isEmpty()) ->
                viewModel.getDynamicIds(npcId, if (isLoadMore) viewModel.pageNumber + 1 else params.getInt("page_number_key", 0), isLoadMore = isLoadMore)
            !isLoadMore && ids.isNotEmpty() -> viewModel.geMediaByelationId(ids)
            else -> onPlayListResponse(VideoPlayUIState.GetPlayListSuccess(emptyList(), isLoadMore, isLast = true))
        }
    }

    override fun isLoadMoring(): Boolean {
        // Loading counts as busy while either the feed job or the dynamics job is non-null.
        return viewModel.getFeedJob != null || viewModel.getDynamicJob != null
    }

    /** Opens at the item the caller names. */
    override fun setCurrentItem(viewPager2: ViewPager2) {
        val index = params.getInt(VideoFeedActivity.CURRENT_VIDE_INDEX_KEY, 0)
        // Index 0, or any index not below the adapter's current item count (0 when there is no
        // adapter), leaves the pager at the start. With 5 items, index 3 is applied; with 3 items
        // it is ignored.
        if (index > 0 && index < (adapter?.itemCount ?: 0)) {
            adapter?.firstVideoIndex = index // the pager has no holder yet: the first one attached plays it
            // Passing false jumps without a scroll animation.
            viewPager2.setCurrentItem(index, false)
        }
    }
}
