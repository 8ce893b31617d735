/*
 * Hosts a paged feed of media items inside a pull-to-refresh layout, and keeps the pager adapter
 * and a pooled player in step with lifecycle, visibility, follow, login and network events.
 * Subclasses start loads through loadFeedData and deliver results to onPlayListResponse. A refresh
 * builds a fresh adapter, and a load-more appends through submitList. In both cases a delayed post
 * re-enables the refresh controls that loadFeedData switched off. Visibility combines
 * userVisibleHint, isParentVisible and the paused flag; each is pushed to the adapter and also
 * gates preloading in onNoPreload. Views are bound in onCreateView, wired in onViewCreated and
 * initView, and released in onDestroyView, which cancels the follow collector and returns the
 * player to the pool.
 */
package com.allarel.dawn.aigc.videofeed.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseLazyFragment
import com.allarel.dawn.aigc.base.control.IOrientationControl
import com.allarel.dawn.aigc.base.control.IVisibleControl
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utilcode.util.NetworkUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MyClassicsBlackHeader
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.base.widget.ZoomBaseView
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.feed.ControllerViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.state.FollowUIState
import com.allarel.dawn.aigc.media.GAIPlayer
import com.allarel.dawn.aigc.media.exo.cache.CacheUtil
import com.allarel.dawn.aigc.media.pool.GAIPlayerPool
import com.allarel.dawn.aigc.serviceapi.home.IHomeControl
import com.allarel.dawn.aigc.videofeed.activity.VideoFeedActivity
import com.allarel.dawn.aigc.videofeed.adapter.VideoPlayPagerAdapter
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.controller.module.picturecontroller.PictureControllerModule
import com.allarel.dawn.aigc.videofeed.viewholder.PictureViewHolder
import com.allarel.dawn.aigc.videofeed.viewmodel.VideoPlayUIState
import com.allarel.dawn.aigc.videopage.R
import com.allarel.dawn.aigc.videopage.databinding.FragmentVideoPlayBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.allarel.dawn.aigc.videofeed.controller.module.bean.MEDIA_TYPE_PIC

/**
 * Subclasses override loadFeedData, isLoadMoring, setCurrentItem and the gesture and page hooks;
 * the base keeps the pager, refresh layout and player in step with visibility.
 */
abstract class VideoPlayFragment: BaseLazyFragment(), IVisibleControl, IOrientationControl,
    NetworkUtils.OnNetworkStatusChangedListener, AccountManager.AccountManagerListener {

    companion object {
        private const val TAG = "VideoPlayFragment"

        const val FOLLOW_ACTION = "follow_action"
        const val USER_INFO_KEY = "user_info_key"
        /**
         * Argument key read in onViewCreated into fragmentIndex; a missing argument gives 0.
         */
        const val FRAGMENT_INDEX = "fragment_index"
    }

    private lateinit var binding: FragmentVideoPlayBinding
    private lateinit var videoFeedContainer: View
    private lateinit var viewPager: ViewPager2
    lateinit var stateLayout: StateLayout
    /**
     * Passed to every VideoPlayPagerAdapter this fragment creates, so it must be set before
     * onViewCreated or before a refresh response to reach that adapter.
     */
    var isWorks: Boolean = false

    private var fragmentIndex: Int = 0

    /**
     * Taken from GAIPlayerPool in onViewCreated and handed back to the pool in onDestroyView; the
     * same instance is given to each adapter built in between.
     */
    lateinit var player: GAIPlayer

    /**
     * Coroutine collecting followSharedFlow, started in initView and cancelled in onDestroyView;
     * lifecycleScope outlives the view, so without the cancel a recreated view would add a second
     * collector.
     */
    private var followJob: Job? = null

    /**
     * Last list delivered by onPlayListResponse, read by handleFollowUIState and onNoPreload;
     * after a load-more it is replaced even when the adapter receives the list later through a
     * post or the footer callback.
     */
    var currPlayList: List<FeedMediaModel>? = null

    var detailFullScreenContainer: ViewGroup? = null

    private var isFragmentVisible = false

    /**
     * Checked by the delayed block in onPlayListResponse before refresh or load-more is
     * re-enabled; the failure path reopens both controls without consulting these flags.
     */
    var isAllowRefresh: Boolean = true
    var isAllowLoadMore: Boolean = true

    /**
     * Visibility reported by the parent through setVisible; combined with userVisibleHint and
     * isFragmentPused to decide whether the page is shown and whether preloading runs.
     */
    var isParentVisible: Boolean = true

    lateinit var refreshHeader: MyClassicsBlackHeader
    lateinit var smartRefreshLayout: SmartRefreshLayout

    var adapter: VideoPlayPagerAdapter? = null

    /**
     * Copied into each received FeedMediaModel by setFollowPageInfo.
     */
    var isFollowPage: Boolean = false

    /**
     * Size of the list from the latest refresh response; zero when that list was null.
     */
    private var lastSize: Int = 0

    /**
     * Obtained from ViewModelPool on first use; its followSharedFlow is collected in initView.
     */
    private val followViewModel: FollowViewModel by lazy {
        ViewModelPool.getViewModel(FollowViewModel::class.java)
    }

    /**
     * On FollowSuccess, flips author.follow on every list item whose author id equals followedId
     * and refreshes that item, skipping the adapter's current holder position. Example: authors
     * [A, B, A], current holder at 1, followedId A: items 0 and 2 flip and are notified. Because
     * it flips rather than sets, a repeated success for the same id flips the items back. Other
     * states are ignored.
     */
    fun handleFollowUIState(state: FollowUIState) {
        Log.i(TAG, "handleFollowUIState()")
        when(state) {
            is FollowUIState.FollowSuccess -> {
                currPlayList?.let {
                    val size = it.size
                    for (i in 0 until size) {
                        val currViewHolder = adapter?.currViewHolder
                        // With no adapter or no current holder, no index is skipped; otherwise
                        // only the current holder's own item is left out.
                        if (adapter == null || currViewHolder == null || i != currViewHolder.position) {
                            val currModel = it[i]
                            val followedId = state.followedId
                            val authorId = currModel.author?.id
                            // The author id is converted to Long to compare with followedId; items
                            // without an author are never matched.
                            if (authorId != null && followedId == authorId.toLong()) {
                                Log.i(
                                    TAG,
                                    "handleFollowUIState() index = " + i + " followedId = " + followedId
                                )
                                currModel.author?.let { author ->
                                    author.follow = !author.follow
                                    adapter?.notifyItemChanged(i)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    val controllerViewModel: ControllerViewModel by lazy {
        ViewModelPool.getViewModel(ControllerViewModel::class.java)
    }

    /**
     * Configures the refresh header and drag thresholds, wires refresh and load-more to
     * loadFeedData, starts the follow collector and registers for account events; runs once per
     * view from onViewCreated, after onCreateView has bound smartRefreshLayout.
     */
    private fun initView() {
        refreshHeader = MyClassicsBlackHeader(requireContext())
        refreshHeader.setBacColor(Color.BLACK)
        smartRefreshLayout.setRefreshHeader(refreshHeader)
        smartRefreshLayout.setDragRate(1.0f)
        // Max drag rates are multiples of the header or footer height and trigger rates are
        // fractions of it, so refresh fires at half the header height and load-more at 0.3 of the
        // footer height.
        smartRefreshLayout.setHeaderMaxDragRate(1.2f)
        smartRefreshLayout.setFooterMaxDragRate(1.2f)
        smartRefreshLayout.setHeaderTriggerRate(0.5f)
        smartRefreshLayout.setFooterTriggerRate(0.3f)

        smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            Log.d(TAG, "onRefresh()")
            loadFeedData(false)
        }
        smartRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            Log.d(TAG, "onLoadMore()  isLoadMoring " + isLoadMoring())
            // When a subclass reports a load already in flight, the footer is closed at once
            // instead of starting a second load.
            if (isLoadMoring()) {
                smartRefreshLayout.finishLoadMore()
                return@setOnLoadMoreListener
            }

            loadFeedData(true)
        }

        // Runs on Main so handleFollowUIState can touch the adapter directly; collect suspends
        // until followJob is cancelled.
        followJob = lifecycleScope.launch(Dispatchers.Main) {
            Log.i(TAG, "lifecycleScope().launch")
            followViewModel.followSharedFlow.collect(FollowStateCollector(this@VideoPlayFragment))
        }

        // Paired with removeAccountManagerListener in onDestroyView.
        AccountManager.addAccountManagerListener(this)
    }

    /**
     * Used after a failed load to undo loadFeedData's lock; it enables both controls regardless of
     * isAllowRefresh and isAllowLoadMore.
     */
    private fun resetSmartRefreshLayout() {
        Log.i(TAG, "resetSmartRefreshLayout()")
        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.setEnableLoadMore(true)
    }

    private fun setFollowPageInfo(modelList: List<FeedMediaModel>) {
        Log.i(TAG, "setFollowPageInfo()")
        for (feedMediaModel in modelList) {
            feedMediaModel.isFollowPage = isFollowPage
        }
    }

    /**
     * Hook called after every page selection, once the adapter has been told of it.
     */
    open fun onFragmentPageSelectet(position: Int) {

    }

    /**
     * Returns the picture module's child type when the current holder is a PictureViewHolder;
     * otherwise, including with no adapter or holder, returns 10.
     */
    fun getChildType(): Int {
        val currViewHolder = adapter?.currViewHolder
        if (currViewHolder != null && currViewHolder is PictureViewHolder) {
            (currViewHolder?.controllerModel as PictureControllerModule)?.let { model ->
                return model.picturePlayModule.getChildType()
            }
        }
        return 10
    }

    /**
     * Data of the adapter's current view holder; null before any page is selected or when there is
     * no adapter.
     */
    fun getCurrMediaModel(): FeedMediaModel? {
        return adapter?.currViewHolder?.data
    }

    override fun getVideoControlView(): View? {
        Log.i(TAG, "getVideoControlView()")
        return adapter?.getVideoControlView()
    }

    override fun initData() {
        super.initData()
        Log.d(TAG, "initData() fragmentIndex = $fragmentIndex")
    }

    /**
     * Forwards back presses to the current page's view holder only.
     */
    override fun onBackpressed() {
        super.onBackpressed()
        Logger.i(TAG, "onBackpressed()")
        adapter?.currViewHolder?.onBackpressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.i(TAG, "onConfigurationChanged()")
        adapter?.onConfigurationChanged(newConfig = newConfig)
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding root receives the feed container filling it (-1 is MATCH_PARENT); the
        // refresh and state layouts come from that container, while viewPager is looked up later
        // in onViewCreated.
        binding = FragmentVideoPlayBinding.inflate(inflater)
        videoFeedContainer = LayoutInflater.from(requireContext())
            .inflate(R.layout.video_feed_container, container, false)
        binding.root.addView(videoFeedContainer, ViewGroup.LayoutParams(-1, -1))

        smartRefreshLayout = videoFeedContainer.findViewById(R.id.smart_resfresh_layout)
        stateLayout = videoFeedContainer.findViewById(R.id.state_layout)

        return binding.root
    }

    /**
     * Detaches the player callbacks before returning it to the pool, so a later user of the pooled
     * player does not call into this view. It then cancels the follow collector and unregisters
     * the account, network and preload listeners.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView()")
        player?.let {
            it.setOnErrorListener(null)
            it.setOnCompletionListener(null)
            it.setOnPreparedListener(null)
            it.setProgressListener(null)
            GAIPlayerPool.instance.recyclePlayer(it)
        }
        followJob?.cancel()
        AccountManager.removeAccountManagerListener(this)
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        CacheUtil.instance.onPreloadListener = null
        onPreloadListener = null
    }

    override fun onDisconnected() {

    }

    /**
     * Retry used by the error views: starts a non-load-more load and shows the loading state.
     */
    open fun onErrorClick() {
        Logger.i(TAG, "onErrorClick")
        loadFeedData(false)
        stateLayout.showLoading()
    }

    override fun onExitLogin() {
        Logger.i(TAG, "onExitLogin()")
    }

    open fun onGestureActionUp() {

    }

    open fun onGestureLongPress() {

    }

    override fun onLoginFailed() {
        Logger.i(TAG, "onLoginFailed()")
    }

    override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
        Logger.i(TAG, "onLoginSuccess()")
    }

    open fun onPassivePreload(position: Int) {

    }

    /**
     * Marks the fragment paused for the adapter and onNoPreload. Only a page that was actually
     * visible (parent visible and user hint true) is told to hide. When the activity is finishing
     * or destroyed, the pooled player is stopped as well.
     */
    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause()")
        isFragmentPused = true
        adapter?.isFragmentPaused = true
        if (isParentVisible && userVisibleHint) {
            adapter?.setUserVisibleHint(false)
        }
        if(requireActivity().isFinishing || requireActivity().isDestroyed) {
            Log.i(TAG, "onPause() requireActivity().isFinishing || requireActivity().isDestroyed")
            player.stop()
        }
    }

    /**
     * Entry point for feed results. On success it copies isFollowPage into each item, then either
     * appends (load-more) or replaces the adapter (refresh). After 1000 ms it re-enables the
     * controls that loadFeedData disabled, subject to isAllowRefresh, isAllowLoadMore and isLast.
     * Failure closes the matching indicator and reopens both controls. Other states only mark the
     * data loaded and close both indicators.
     */
    fun onPlayListResponse(state: VideoPlayUIState) {
        Log.d(TAG, "onPlayListResponse()")
        setHasLoaded(true)
        // Both indicators are closed through a coroutine queued on Main rather than inline; the
        // branches below may also finish them directly.
        lifecycleScope.launch(Dispatchers.Main) {
            smartRefreshLayout.finishLoadMore()
            smartRefreshLayout.finishRefresh()
        }
        val smartRefreshTime = 1000L
        when (state) {
            is VideoPlayUIState.GetPlayListSuccess -> {
                state.playList?.let {
                    setFollowPageInfo(it)
                }
                // Load-more: the list is handed over with submitList(list, true) instead of
                // building a new adapter.
                if (state.isLoadMore) {
                    Log.d(TAG, "onPlayListResponse() finishLoadMore() isPreloadMore = " + state.isPreloadMore)
                    smartRefreshLayout.finishLoadMore(true)

                    // On the last page load-more stays off, and the delayed block below will not
                    // turn it back on.
                    if (state.isLast) {
                        smartRefreshLayout.setEnableLoadMore(false)
                    }
                    // Preloaded pages are submitted on the next post. A user-triggered load-more
                    // instead waits for the footer's finish callback, so the new items arrive
                    // after the footer closes.
                    if (state.isPreloadMore) {
                        smartRefreshLayout.post {
                            if (state.playList != null && state.playList.isNotEmpty()) {
                                adapter?.submitList(state.playList, true)
                            }
                        }
                    } else {
                        // Replaces any listener set by an earlier load-more; only onFooterFinish
                        // acts, while the header callbacks just log.
                        smartRefreshLayout.setOnMultiListener(object : OnMultiListener {
                            override fun onFooterMoving(
                                footer: RefreshFooter?,
                                isDragging: Boolean,
                                percent: Float,
                                offset: Int,
                                footerHeight: Int,
                                maxDragHeight: Int
                            ) {

                            }

                            override fun onFooterReleased(
                                footer: RefreshFooter?,
                                footerHeight: Int,
                                maxDragHeight: Int
                            ) {

                            }

                            override fun onHeaderMoving(
                                header: RefreshHeader?,
                                isDragging: Boolean,
                                percent: Float,
                                offset: Int,
                                headerHeight: Int,
                                maxDragHeight: Int
                            ) {
                                Logger.i(TAG, "onHeaderMoving()")
                            }

                            override fun onHeaderReleased(
                                header: RefreshHeader?,
                                headerHeight: Int,
                                maxDragHeight: Int
                            ) {
                                Logger.i(TAG, "onHeaderReleased()")
                            }

                            override fun onLoadMore(refreshLayout: RefreshLayout) {

                            }

                            override fun onRefresh(refreshLayout: RefreshLayout) {

                            }

                            // Captures this response's state, submits its list on the next post
                            // and, on the last page, disables load-more.
                            override fun onFooterFinish(footer: RefreshFooter?, isSuccess: Boolean) {
                                Log.d(TAG, "onFooterFinish()")

                                smartRefreshLayout.post {
                                    if (state.playList != null && state.playList.isNotEmpty()) {
                                        adapter?.submitList(state.playList, true)
                                    }
                                    if (state.isLast) {
                                        smartRefreshLayout.setEnableLoadMore(false)
                                    }
                                }
                            }

                            @SuppressLint("RestrictedApi")
                            override fun onStateChanged(
                                refreshLayout: RefreshLayout,
                                oldState: RefreshState,
                                newState: RefreshState
                            ) {

                            }

                            override fun onHeaderFinish(header: RefreshHeader?, isSuccess: Boolean) {
                                Logger.i(TAG, "onHeaderFinish()")
                            }

                            override fun onFooterStartAnimator(
                                footer: RefreshFooter?,
                                footerHeight: Int,
                                maxDragHeight: Int
                            ) {

                            }

                            override fun onHeaderStartAnimator(
                                header: RefreshHeader?,
                                headerHeight: Int,
                                maxDragHeight: Int
                            ) {
                                Logger.i(TAG, "onHeaderStartAnimator()")
                            }

                        })
                    }
                } else {
                    // Refresh: a new adapter replaces the old one and takes the current pause
                    // state before the list is submitted.
                    Log.d(TAG, "onPlayListResponse() finishRefresh()")
                    adapter = VideoPlayPagerAdapter(
                        lifecycle, viewLifecycleOwner,
                        viewModelStore, player, isWorks
                    )

                    viewPager.adapter = adapter

                    Log.i(TAG, "onPlayListResponse() isFragmentPused = $isFragmentPused")
                    adapter?.isFragmentPaused = isFragmentPused

                    adapter?.submitList(state.playList)

                    // Subclass hook to move the pager to a chosen item after the list is
                    // submitted.
                    setCurrentItem(viewPager)

                    smartRefreshLayout.finishRefresh(true)

                    lastSize = state.playList?.size ?: 0
                    // An empty refresh stops the shared player, so nothing keeps playing when no
                    // page remains.
                    if(state.playList == null || state.playList.isEmpty()) {
                        player.stop()
                    }
                    Logger.i(tag = TAG, msg = "playList size = $lastSize")

                }
                // One second after the response, this lifts the lock set by loadFeedData;
                // load-more is reopened only when allowed and not on the last page.
                smartRefreshLayout.postDelayed({
                    if (isAllowRefresh) {
                        smartRefreshLayout.setEnableRefresh(true)
                    }
                    if (isAllowLoadMore && !state.isLast) {
                        smartRefreshLayout.setEnableLoadMore(true)
                    }
                    if (isFollowPage) {
                        state.playList?.size
                    }
                }, smartRefreshTime)

                currPlayList = state.playList
            }
            is VideoPlayUIState.Failed -> {
                Log.i(TAG, "onPlayListResponse() state VideoPlayUIState.Failed")
                // Closes only the indicator for the failed kind of request, then reopens both
                // controls.
                if (state.isLoadMore) {
                    smartRefreshLayout.finishLoadMore()
                } else {
                    smartRefreshLayout.finishRefresh()
                }
                resetSmartRefreshLayout()
            }
            else -> {
            }
        }
    }

    /**
     * Set on the first onResume; setUserVisibleHint pushes visibility to the adapter only after
     * this.
     */
    private var hasResumed: Boolean = false

    /**
     * True between onPause and onResume; read by the page callback, by onNoPreload and by each new
     * adapter.
     */
    private var isFragmentPused: Boolean = false

    /**
     * Clears the pause flag, shows the page in the adapter when both the parent and the hint allow
     * it, and registers the preload listener when this is the user-visible page.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume() fragmentIndex = $fragmentIndex")
        hasResumed = true
        isFragmentPused = false
        if (isParentVisible && userVisibleHint) {
            adapter?.setUserVisibleHint(true)
        }
        adapter?.isFragmentPaused = false
        if (userVisibleHint) {
            CacheUtil.instance.onPreloadListener = onPreloadListener
        }
    }

    /**
     * Picks the player, builds the adapter and the page callback, then runs initView. It returns
     * early if onCreateView did not bind the container, which leaves player, adapter and viewPager
     * unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated()")
        onPreloadListener = preloadListener
        if (!this::videoFeedContainer.isInitialized) {
            return
        }
        // RecommendFragment gets the pool's recommend player; every other subclass uses the pool's
        // default player.
        if (this is RecommendFragment) {
            player = GAIPlayerPool.instance.recommendGAIPlayer
        } else {
            player = GAIPlayerPool.instance.player
        }
        adapter =
            VideoPlayPagerAdapter(lifecycle, viewLifecycleOwner, viewModelStore, player, isWorks)
        viewPager = videoFeedContainer.findViewById(R.id.viewpager)

        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            // ViewPager2's first child is its internal RecyclerView, so the holder is fetched from
            // it by layout position; the holder is null when that page is not laid out yet.
            override fun onPageSelected(position: Int) {
                val viewHolder =
                    viewPager.getChildAt(0).let {
                        val recyclerView = it as RecyclerView
                        recyclerView.findViewHolderForLayoutPosition(position)
                    }
                val targetViewHolder = viewHolder as? BaseViewHolder<FeedMediaModel>
                // The page counts as hidden when the fragment is paused, is not the user-visible
                // page, or sits inside a hidden parent.
                val isHidden = isFragmentPused || !userVisibleHint || !isParentVisible
                Logger.i(TAG, "onPageSelected() position = $position")
                adapter?.currViewHolder = targetViewHolder
                adapter?.onPageSelected(position, isHidden)
                targetViewHolder?.setGestureListenr(gestureListener)
                // With no holder yet, waits 200 ms and gives the listener to the adapter's
                // onAttachViewHolder instead.
                if (targetViewHolder == null) {
                    viewPager.postDelayed({
                        adapter?.onAttachViewHolder?.setGestureListenr(gestureListener)
                    }, 200L)
                }
                onFragmentPageSelectet(position)
            }

        })

        detailFullScreenContainer =
            videoFeedContainer.findViewById(R.id.detail_full_screen_container)

        viewPager.adapter = adapter
        fragmentIndex = arguments?.getInt(FRAGMENT_INDEX) ?: 0
        initView()
        // The network listener is registered only while the activity is alive; onDestroyView
        // unregisters it.
        activity?.let {
            if (!it.isDestroyed && !it.isFinishing) {
                NetworkUtils.registerNetworkStatusChangedListener(this)
            }
        }
    }

    /**
     * Hook run after a refresh submits its list; empty by default.
     */
    open fun setCurrentItem(viewPager2: ViewPager2) {

    }

    /**
     * Before the first onResume only the hint is stored; after it, the adapter is shown only when
     * the parent is visible too.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d(
            TAG,
            "setUserVisibleHint() fragmentIndex = $fragmentIndex" + "     isVisibleToUser = $isVisibleToUser"
        )
        if (hasResumed) {
            adapter?.setUserVisibleHint(isVisibleToUser && isParentVisible)
        }
        // This registers only when the hint changes to true. The registered value is null
        // after onDestroyView until the view is created again.
        if (isVisibleToUser) {
            CacheUtil.instance.onPreloadListener = onPreloadListener
        }
    }

    /**
     * Parent visibility is pushed to the adapter only for the user-visible page, and the field is
     * stored afterwards for later checks in onResume, onPause and onNoPreload.
     */
    override fun setVisible(isVisible: Boolean) {
        Log.i(TAG, "setVisible() isVisible = $isVisible")
        if (userVisibleHint) {
            adapter?.setUserVisibleHint(isVisible)
        }
        isParentVisible = isVisible
    }

    /**
     * Chooses the state view. When there is no error and the user is logged in, it shows the empty
     * following feed (isFollow) or a network-error message whose button reloads. A logged-out user
     * gets a login prompt whose button opens the login route. An error shows a network or generic
     * error page, both retrying through onErrorClick. With isError true and no error object,
     * nothing changes.
     */
    fun showEmptyView(
        isLogin: Boolean,
        isError: Boolean = false,
        isShow: Boolean = true,
        isFollow: Boolean = false,
        error: Resource.Error? = null
    ) {
        // Exits when the fragment is detached, because getString needs an attached context.
        if(!isAdded) {
            return
        }
        if (!isError) {
            if (isLogin) {
                if (isFollow) {
                    val title = getString(com.allarel.dawn.aigc.base.R.string.GAIHome_FollowingImmersiveFeedVC_opusListEmpty)
                    val message =
                        getString(com.allarel.dawn.aigc.base.R.string.GAIHome_FollowingImmersiveFeedVC_opusListEmpty_message)
                    stateLayout.showEmpty(title, message, false, yOffset = -getDp(77))
                } else {
                    val title = getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_netError)
                    val message = getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_netError_message)
                    stateLayout.showEmpty(
                        title,
                        message,
                        false,
                        isShowButton = true,
                        yOffset = -getDp(77)
                    ) {
                        loadFeedData(false)
                        stateLayout.showLoading()
                    }
                }
            } else {
                val icon = com.allarel.dawn.aigc.res.R.drawable.ic_black_no_login
                val title = getString(com.allarel.dawn.aigc.base.R.string.GAIHome_FollowingImmersiveFeedVC_notLogin)
                val message = getString(com.allarel.dawn.aigc.base.R.string.GAIHome_FollowingImmersiveFeedVC_notLogin_message)
                val buttonTitle =
                    getString(com.allarel.dawn.aigc.base.R.string.GAIHome_FollowingImmersiveFeedVC_notLogin_btn)
                stateLayout.showError(
                    white = false,
                    resIcon = icon,
                    title = title,
                    subTitle = message,
                    isShowButton = true,
                    buttonStr = buttonTitle,
                    yOffset = -getDp(42)
                ) {
                    GAIRouter.build("/gai/login/LoginActivity")
                        .start(context)
                }
            }
        } else {
            error?.let {
                if (error.isNetworkError()) {
                    stateLayout.showNetError(yOffset = -getDp(32)) {
                        onErrorClick()
                    }
                } else {
                    stateLayout.showError(white = false, isShowButton = true) {
                        onErrorClick()
                    }
                }
            }
        }
    }

    /**
     * Lazy, so one listener instance is shared by every view holder it is given to.
     */
    private val gestureListener: ZoomBaseView.OnGestureListener by lazy {
        object : ZoomBaseView.OnGestureListener {
            /**
             * Order: the parent IHomeControl first, then this fragment's hook, then the current
             * view holder, but only inside VideoFeedActivity.
             */
            override fun onActionUp() {
                Logger.i(TAG, "onActionUp()")
                val controlFragment = parentFragment
                if (controlFragment is IHomeControl) {
                    controlFragment.onGestureActionUp()
                }
                onGestureActionUp()
                if (requireActivity() is VideoFeedActivity) {
                    val currViewHolder: BaseViewHolder<FeedMediaModel>? =
                        adapter?.currViewHolder
                    currViewHolder?.onGestureActionUp()
                }
            }

            override fun onDoubleClick(ev: MotionEvent) {

            }

            /**
             * Forwards a long press to the parent IHomeControl and then to this fragment's hook;
             * the view holder is not told.
             */
            override fun onLongPress(isSide: Boolean) {
                Logger.i(TAG, "onLongPress()")
                val controlFragment = parentFragment
                if (controlFragment is IHomeControl) {
                    controlFragment.onGestureLongPress()
                }
                onGestureLongPress()
            }

            override fun onSingleClick() {

            }

        }
    }

    // Subclasses load the feed; the base only locks refresh and load-more while loading.
    open fun loadFeedData(isLoadMore: Boolean = false) {
        // Auto load-more is switched off as well; onPlayListResponse or resetSmartRefreshLayout
        // reopens refresh and load-more once a response arrives.
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setEnableAutoLoadMore(false)
    }

    /**
     * Defaults to false, so the load-more listener always starts a load unless a subclass reports
     * one in flight.
     */
    open fun isLoadMoring(): Boolean {
        return false
    }

    /**
     * Kept in a var so onDestroyView can drop it. Later registrations then pass null until
     * onViewCreated restores it.
     */
    private val preloadListener: CacheUtil.OnPreloadListener =
        object : CacheUtil.OnPreloadListener {
            override fun onNoPreload() {
                this@VideoPlayFragment.onNoPreload()
            }
        }

    private var onPreloadListener: CacheUtil.OnPreloadListener? = preloadListener

    /**
     * Called when CacheUtil has nothing to preload. It walks from the current page to the end of
     * currPlayList and preloads each URL CacheUtil still needs, but only while the page is visible
     * and not paused, then calls onPassivePreload. Example: with currentItem 2 and 5 items it
     * checks indices 2, 3 and 4. Pictures use the last play-info URL and other media the first;
     * items with no play info are skipped.
     */
    fun onNoPreload() {
        // An exception at any index ends the scan and is ignored, so later items are not preloaded
        // in that pass.
        try {
            val playList = currPlayList
            if (playList != null && (playList?.size ?: 0) > 0) {
                var startIndex = viewPager.currentItem
                val endIndex = playList?.size ?: 0
                while (startIndex < endIndex) {
                    if (startIndex >= 0) {
                        val model = playList?.get(startIndex)
                        val playType = model?.mediaType
                        var playInfos = model?.playData?.playInfoList?.playInfo
                        playInfos = playInfos?.takeIf { it.isNotEmpty() }
                        if (playInfos != null) {
                            var url = playInfos[0].playURL
                            if (playType == MEDIA_TYPE_PIC) {
                                url = playInfos[playInfos.size - 1].playURL
                            }
                            val cacheUtil = CacheUtil.instance
                            if (cacheUtil.isNeedPreload(url ?: "") &&
                                isParentVisible && userVisibleHint && !isFragmentPused
                            ) {
                                Logger.i(tag = TAG, "onNoPreload() index = $startIndex")
                                cacheUtil.preload(url ?: "")
                                onPassivePreload(startIndex)
                            }
                        }
                    }
                    startIndex++
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Lets callers avoid touching smartRefreshLayout before onCreateView has bound it.
     */
    fun isSmartRefreshInited(): Boolean {
        return this::smartRefreshLayout.isInitialized
    }
}
