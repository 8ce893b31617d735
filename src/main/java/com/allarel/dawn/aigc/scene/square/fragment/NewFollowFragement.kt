/*
 * Drives a feed screen of posts from followed roles, with a second list of suggested roles shown
 * when that feed comes back empty. The view is created in onCreateView and then set up by init
 * from onViewCreated, which wires both lists to their pull-to-refresh layouts and starts
 * collecting the view models' flows. Feed results reach handleState, empty results reach
 * handleEmptyState, and follow actions reach handleHotFollowUIState. Each of these decides which
 * layout is visible and whether refresh or load-more is enabled. Sharing is two-step: onShareClick
 * records the chosen target, requestGenerateLinkUrl asks for a link, and onShareState sends the
 * result to that target. A local broadcast receiver, the account listener and the page start/close
 * callbacks start feed requests or scroll back to the top.
 */
package com.allarel.dawn.aigc.scene.square.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.getCurrentShareDialog
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.NO_OP_HANDLER
import com.allarel.dawn.aigc.base.utils.ShareUtils
import com.allarel.dawn.aigc.base.utils.SpUtil
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.dialog.CommonV2GuiTipDialog
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.state.RoleFollowState
import com.allarel.dawn.aigc.scene.square.adapter.FollowAdapter
import com.allarel.dawn.aigc.scene.square.adapter.HotRoleAdapter
import com.allarel.dawn.aigc.scene.square.databinding.GaiSquareFollowNewHintBinding
import com.allarel.dawn.aigc.scene.square.databinding.NewFollowFragmentBinding
import com.allarel.dawn.aigc.scene.square.entity.DynamicInfo
import com.allarel.dawn.aigc.scene.square.entity.RoleFollowData
import com.allarel.dawn.aigc.scene.square.follow.FollowFeedViewModel
import com.allarel.dawn.aigc.scene.square.follow.FollowNoteManager
import com.allarel.dawn.aigc.scene.square.follow.NewFollowEmptyState
import com.allarel.dawn.aigc.scene.square.follow.NewFollowState
import com.allarel.dawn.aigc.scene.square.follow.decoration.FollowDecoration
import com.allarel.dawn.aigc.scene.square.follow.decoration.HotRoleDecoration
import com.allarel.dawn.aigc.serviceapi.share.OnReportClick
import com.allarel.dawn.aigc.share.CurrentShareParam
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import com.allarel.dawn.aigc.share.spi.bean.ShareTargetType
import com.allarel.dawn.aigc.share.spi.model.ShareUIState
import com.allarel.dawn.aigc.share.spi.model.ShareViewModel
import com.allarel.dawn.aigc.share.spi.utils.AppUtils
import java.lang.reflect.Proxy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Desc 新关注界面
 */
class NewFollowFragement : BaseFragment(), IPageLife, INewFollow,
    AccountManager.AccountManagerListener {
    /**
     * INTENT_FOLLOW_FEED_ON_PULL_ACTION is sent on every pull-to-refresh of either layout, and
     * INTENT_FOLLOW_FEED_REFRESH_ACTION is the action this screen's receiver listens for.
     * PAEG_NAME is the page and source label used for statistics, share dialogs and the video
     * route.
     */
    companion object {
        const val TAG = "NewFollowFragement"
        const val INTENT_FOLLOW_FEED_ON_PULL_ACTION = "intent.follow_feed.on_pull_action"
        const val INTENT_FOLLOW_FEED_REFRESH_ACTION = "intent.follow_feed.refresh_action"
        const val PAEG_NAME = "首页-关注"
        const val PAGE_PROFILE = "角色详情页"
    }

    /**
     * Set in onCreateView; everything that touches views, including the receiver and the login
     * callback, relies on that having happened first.
     */
    private lateinit var binding: NewFollowFragmentBinding
    /**
     * Set by onPageStart and cleared by onPageClose; the refresh receiver does nothing while it is
     * false.
     */
    private var isVisible = false
    /**
     * Assigned in init; until then every request made through it is a no-op because of the safe
     * call.
     */
    private var viewModel: FollowFeedViewModel? = null
    /**
     * Obtained lazily from ViewModelPool; first accessed by the follow-action collector started in
     * init.
     */
    val followViewModel by lazy {
        ViewModelPool.getViewModel(FollowViewModel::class.java)
    }
    /**
     * Read by handleState: when a success arrives with isMore false and this value is above zero,
     * a toast reports the count.
     */
    var messageCount = 0 //新上新数量
    /**
     * Stays 0 until a share dialog callback sets it; onShareState matches it against the codes and
     * does nothing for 0.
     */
    private var targetShareType = 0  //12-复制链接 13-推特分享 14-line分享 15-discord分享 16-系统分享
    private val adapter by lazy { FollowAdapter() }
    private val hotRoleAdapter by lazy { HotRoleAdapter() }
    private val shareViewModel by lazy { ShareViewModel() }
    /**
     * Stored by onShareClick before the dynamicInfo check, so it is updated even when no dialog
     * opens; onShareState passes it to adapter.shareSuccess.
     */
    private var shareRoleFollowData: RoleFollowData? = null
    /**
     * Holds the job from generateLinkUrl and is cleared when any share state arrives.
     */
    private var shareJob: Job? = null

    /**
     * 初始化标识
     */
    var isInited = false

    /**
     * Registered in init and unregistered in onDestroyView, both with LocalBroadcastManager.
     */
    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Logger.d(TAG, "onReceive() isVisible = $isVisible")
            // Broadcasts that arrive while the page is not visible are dropped rather than queued.
            if (isVisible) {
                // The visible layout decides which list is reset: the suggested-roles list when
                // the empty layout shows, otherwise the main feed.
                if (binding.emptyLayout.isVisible) {
                    // An empty list is not refreshed here, so a broadcast cannot start a request
                    // while the screen still shows only loading or an error.
                    if (!hotRoleAdapter.data.isNullOrEmpty()) {
                        binding.noDataRecyclerView.scrollToPosition(0)
                        binding.emptyRefreshLayout.autoRefresh()
                    }
                } else {
                    if (!adapter.getData().isNullOrEmpty()) {
                        binding.recyclerView.scrollToPosition(0)
                        binding.refreshLayout.autoRefresh()
                    }
                }
            }
        }
    }

    /**
     * Switches to the empty layout and ends its refresh animation. On success it shows the
     * suggested roles and enables pull-to-refresh.
     */
    private fun handleEmptyState(state: NewFollowEmptyState) {
        binding.refreshLayout.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
        binding.emptyRefreshLayout.finishRefresh()
        when (state) {
            is NewFollowEmptyState.NewFollowStateEmptySuccess -> {
                Logger.d(TAG, "handleEmptyState() success")
                binding.state.showContent()
                hotRoleAdapter.setData(state.data)
                //打开下拉刷新
                binding.emptyRefreshLayout.setEnableRefresh(true)
            }
            is NewFollowEmptyState.NewFollowEmptyStateFailed -> {
                // On failure with suggested roles already loaded, the old list stays and only
                // refresh is enabled. With nothing loaded, an error view with a retry button
                // appears, the retry shows loading, and refresh is disabled so the error is the
                // only way to retry.
                Logger.d(TAG, "handleEmptyState() failed")
                //空态有数据,不显示失败页面
                if (!hotRoleAdapter.data.isNullOrEmpty()) {
                    binding.emptyRefreshLayout.setEnableRefresh(true)
                } else {
                    binding.state.showError(isShowButton = true) {
                        requestFollowFeed(isShowLoading = true)
                    }
                    binding.emptyRefreshLayout.setEnableRefresh(false)
                }
            }
        }
    }

    /**
     * Switches to the feed layout and ends both refresh and load-more animations before the state
     * is applied, so a failed page does not leave a spinner running.
     */
    private fun handleState(state: NewFollowState) {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        when (state) {
            is NewFollowState.NewFollowStateSuccess -> {
                Logger.d(TAG, "handleState() success")
                binding.state.showContent()
                //根据数据设置有数据或无数据状态
                adapter.setData(state.data, state.isMore)
                //打开加载更多
                binding.refreshLayout.setEnableLoadMore(true)
                // Only a first-page result (isMore false) shows the new-posts toast. For example,
                // messageCount 3 gives the string filled with "3".
                if (!state.isMore) {
                    //下拉提示
                    if (messageCount > 0) {
                        val string = AppUtil.getContext()
                            .getString(R.string.home_Following_tab_toast_730, messageCount.toString())
                        showToast(string)
                    }
                }
                // The last item's isLast flag has the final say on load-more, overriding the true
                // set just above. A null flag counts as false, so load-more stays enabled.
                state.data?.last()?.let {
                    if (it.isLast ?: false) {
                        //关闭上拉加载
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        //打开上拉加载
                        binding.refreshLayout.setEnableLoadMore(true)
                    }
                }
            }
            is NewFollowState.NewFollowStateFailed -> {
                Logger.d(TAG, "handleState() failed")
                // A failed load-more keeps the current list without an error view; only a failed
                // first page replaces the content with a retry screen.
                if (!state.isLoadMore) {
                    binding.state.showError(isShowButton = true) {
                        requestFollowFeed()
                    }
                }
            }
        }
    }

    /**
     * Must run after binding is set; onViewCreated calls it once per view. Collectors use
     * viewLifecycleOwner's scope, so they stop when the view is destroyed and restart with the
     * next view.
     */
    private fun init() {
        try {
            //清除上次的数据
            childFragmentManager.fragments.forEach {
                // Child fragments left from an earlier view, such as a guide dialog, are removed
                // so a recreated view starts without them.
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
            // Marks setup as done; onLoginSuccess only requests the feed after this is set.
            isInited = true
            // Paired with removeAccountManagerListener in onDestroyView, so each view registers
            // once.
            AccountManager.addAccountManagerListener(this)
            adapter.fragment = this
            hotRoleAdapter.fragment = this
            // Scoped to this fragment rather than to the view, so the view model is kept when only
            // the view is recreated.
            viewModel = ViewModelProvider(this)[FollowFeedViewModel::class.java]
            // Bound to viewLifecycleOwner, so share results are delivered only while the view
            // exists.
            shareViewModel.shareData?.observe(viewLifecycleOwner) {
                onShareState(it)
            }

            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.addItemDecoration(FollowDecoration())

            binding.noDataRecyclerView.adapter = hotRoleAdapter
            binding.noDataRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.noDataRecyclerView.addItemDecoration(HotRoleDecoration())

            //初始化smartRefreshLayout
            initSmartRefreshLayout()
            initEmptySmartRefreshLayout()

            //初始化新手引导
            this.initGuide()

            //跟follow数据
            viewLifecycleOwner.lifecycleScope.launch {
                // Both flows are collected in separate coroutines because each collect suspends
                // until its scope is cancelled.
                viewModel?.newFollowSharedFlow?.collect {
                    handleState(it)
                }
            }

            //监听空态
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel?.followEmptySharedFlow?.collect {
                    handleEmptyState(it)
                }
            }

            //动作反馈
            viewLifecycleOwner.lifecycleScope.launch {
                followViewModel.roleFollowFlow.collect {
                    handleHotFollowUIState(it)
                }
            }
            //接口请求
            if (AccountManager.isLogined()) {
                this.requestFollowFeed(isShowLoading = true)
            }

            //设置本地广播监听 - 用以刷新follow
            val intentFilter = IntentFilter(INTENT_FOLLOW_FEED_REFRESH_ACTION)
            // Registration needs a context; if the fragment has none, the receiver stays
            // unregistered for this view.
            context?.let { it1 ->
                receiver?.let {
                    LocalBroadcastManager.getInstance(it1).registerReceiver(it, intentFilter)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化smartRefreshLayout
     */
    private fun initEmptySmartRefreshLayout() {
        // Set up for the empty layout: refresh only, never load-more. Its refresh calls
        // requestFollowFeed without the loading view and then announces the pull through the
        // on-pull broadcast.
        binding.emptyRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)

            binding.emptyRefreshHeader.setBacColor(getColor(com.allarel.dawn.aigc.res.R.color.color_19191D))
            // The on-pull broadcast goes to other local receivers. It does not come back to this
            // screen's receiver, which listens for the refresh action instead.
            setOnRefreshListener {
                requestFollowFeed()
                //下拉刷新数据
                val intent =
                    Intent(INTENT_FOLLOW_FEED_ON_PULL_ACTION)
                this@NewFollowFragement.context?.let { it1 ->
                    LocalBroadcastManager.getInstance(it1).sendBroadcast(intent)
                }
            }
        }
    }

    /**
     * 首次打开App引导提示弹窗
     */
    private fun initGuide() {
        // Shows the first-visit guide dialog at most once, guarded by a stored boolean.
        try {
            if (isAdded && !isDetached) {
                // A missing value decodes as not true, so a fresh install shows the guide.
                val isShow = SpUtil.decodeBoolean("show_follow_feed_new_dialog")
                if (isShow != true) {
                    // Inflated with the application context and not attached, because the dialog
                    // takes the view as its content.
                    val view = LayoutInflater.from(AppUtil.getContext())
                        .inflate(
                            com.allarel.dawn.aigc.scene.square.R.layout.gai_square_follow_new_hint,
                            null,
                            false
                        )
                    val bindView = GaiSquareFollowNewHintBinding.bind(view)
                    // English and Japanese pick their own images; every other language falls back
                    // to the Chinese image.
                    val drawable = if (GaiLanguageUtils.isEnglish()) {
                        com.allarel.dawn.aigc.scene.square.R.drawable.gai_square_new_follow_hint_english
                    } else if (GaiLanguageUtils.isJapan()) {
                        com.allarel.dawn.aigc.scene.square.R.drawable.gai_square_new_follow_hint_janpa
                    } else {
                        com.allarel.dawn.aigc.scene.square.R.drawable.gai_square_new_follow_hint_chinese
                    }
                    bindView.imageView.setBackgroundResource(
                        drawable
                    )
                    // showSafe is given the child fragment manager, so the dialog is one of the
                    // children that init clears when the view is set up again.
                    showSafe(
                        CommonV2GuiTipDialog.newInstance(
                            getString(R.string.home_Following_tab_Added_730),
                            getString(
                                R.string.home_Following_tab_Added_Details_730
                            ),
                            getString(R.string.home_Following_tab_Added_tips_730),
                            getString(R.string.Creat_Role_Character_setting_button),
                            view
                        ), childFragmentManager, "FeedV2GuiTipDialog"
                    )
                    // The flag is written right after show is requested, so the guide is not
                    // offered again even if the dialog is closed at once.
                    SpUtil.encode("show_follow_feed_new_dialog", true)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化smartRefreshLayout
     */
    private fun initSmartRefreshLayout() {
        // Main feed layout: load-more starts disabled and is only enabled by handleState after the
        // first success.
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            binding.refreshHeader.setBacColor(getColor(com.allarel.dawn.aigc.res.R.color.color_19191D))
            setOnRefreshListener {
                requestFollowFeed()
                //下拉刷新数据
                val intent =
                    Intent(INTENT_FOLLOW_FEED_ON_PULL_ACTION)
                this@NewFollowFragement.context?.let { it1 ->
                    LocalBroadcastManager.getInstance(it1).sendBroadcast(intent)
                }
            }
            // Paging uses the last item's sort value as the cursor; a null sort sends 0.
            setOnLoadMoreListener {
                // last() needs a non-empty list; load-more is enabled only after a success has
                // filled the adapter.
                val lastData = adapter.getData().last()
                // When the last item is marked final, no request is sent.
                if (lastData.isLast != true) {
                    this@NewFollowFragement.requestFollowFeed(
                        fromSort = lastData.sort ?: 0L,
                        isLoadMore = true
                    )
                }
            }
        }
    }

    /**
     * The loading dialog and job are cleared first, so every share result, including a failure or
     * an unmatched state, ends the loading state.
     */
    private fun onShareState(state: ShareUIState) {
        DialogUtil.closeLoading()
        shareJob = null
        when (state) {
            is ShareUIState.GenerateLinkUrlSuccess -> {
                // A missing link becomes an empty string; the copy-link branch then returns
                // without copying.
                val linLUrl = state.generateLinkUrlResponse.linkUrl ?: ""
                // The text shared to apps prefers the server's share text and falls back to the
                // link. For example, an empty shareText with a link shares just the link.
                val copyText = if (state.generateLinkUrlResponse.shareText.isNullOrEmpty()) {
                    linLUrl
                } else {
                    state.generateLinkUrlResponse.shareText
                }
                // The adapter is told about the share before the target is checked, so this also
                // runs when copy-link later returns early.
                shareRoleFollowData?.let {
                    adapter.shareSuccess(it)
                }

                // Each code was set by the matching dialog callback in onShareClick; 13 to 16 pass
                // the text to ShareUtils with a per-app key, and 12 copies only the raw link.
                when (targetShareType) {
                    12 -> {
                        if (linLUrl.isEmpty()) return
                        context?.let {
                            AppUtils.copyTextToClipboard(it, linLUrl)
                            showToast(it.getString(R.string.Copy_Success_147))
                        }
                    }
                    13 -> {
                        context?.let {
                            ShareUtils.share(it, "share_twitter", "share_type_text", copyText ?: "")
                        }
                    }
                    14 -> {
                        context?.let {
                            ShareUtils.share(it, "share_line", "share_type_text", copyText ?: "")
                        }
                    }
                    15 -> {
                        context?.let {
                            ShareUtils.share(it, "share_discord", "share_type_text", copyText ?: "")
                        }
                    }
                    16 -> {
                        context?.let {
                            ShareUtils.share(it, "share_sys", "share_type_text", copyText ?: "")
                        }
                    }
                }
            }
            is ShareUIState.GenerateLinkUrlFailed -> {
                // Network errors get their own message and return early; every other failure,
                // including a null error, gets the generic load-failure toast.
                if (state.error?.isNetworkError() == true) {
                    showToast(R.string.gaiyunxin_network_error)
                    return
                }
                showToast(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
            }
            else -> {}
        }
    }

    /**
     * 获取主页feed数据
     */
    private fun requestFollowFeed(
        fromSort: Long = 0,
        isLoadMore: Boolean = false,
        isShowLoading: Boolean = false
    ) {
        // isLoadMore also goes to the view model; the fragment tells pages apart by the fromSort
        // cursor.
        viewModel?.getFollowFeed(fromSort, isLoadMore)
        // The full-screen loading view is shown only for a first-page request that asks for it;
        // pull-to-refresh and paging rely on their own indicators.
        if (!isLoadMore && isShowLoading) {
            binding.state.showLoading()
        }
    }

    /**
     * 请求分享链接
     */
    private fun requestGenerateLinkUrl(dynamicInfo: DynamicInfo) {
        // The loading dialog opened here is closed by onShareState when the result arrives.
        context?.let {
            DialogUtil.showLoadingDialog(it)
        }
        // A null dynamicId is sent as an empty string rather than aborting the request.
        val shareRequest = GenerateLinkUrlRequest(
            tergetType = ShareTargetType.DAILY.value,
            itemId = dynamicInfo.dynamicId.orEmpty()
        )
        // The link result is delivered through shareData, which init observes.
        shareJob = shareViewModel.generateLinkUrl(shareRequest)
    }

    /**
     * 热门推荐关注数据处理
     */
    fun handleHotFollowUIState(state: RoleFollowState) {
        // Only a Succeed state changes anything. Every suggested role whose npcId equals the
        // state's npcId gets the state's actionType as its followStatus.
        Logger.d(TAG, "handleFollowUIState()")
        when (state) {
            is RoleFollowState.Succeed -> {
                // Items are changed in place; the adapter's list is edited directly rather than
                // replaced.
                hotRoleAdapter.data?.forEachIndexed { index, queryHomePageNpsBean ->
                    if (state.npcId != null && state.npcId == (queryHomePageNpsBean.npcId ?: "")) {
                        Logger.d(TAG, "state?.npcId = ${state.npcId}     queryHomePageNpsBean.npcId = ${queryHomePageNpsBean.npcId}")
                        queryHomePageNpsBean.followStatus = state.actionType
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Page id used by the statistics page tracking.
     */
    override fun getStatisticPageId() = PageIds.PAGER_ID_NEW_FOLLOW

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment host attaches the returned root.
        binding = NewFollowFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the listener and receiver registrations made in init so a destroyed view gets no
        // more callbacks.
        AccountManager.removeAccountManagerListener(this)
        context?.let { it1 ->
            receiver?.let {
                LocalBroadcastManager.getInstance(it1).unregisterReceiver(it)
            }
        }
    }

    override fun onExitLogin() {
    }

    override fun onLoginFailed() {
    }

    /**
     * Before init nothing is loaded, because the feed views and adapters are not yet wired. After
     * init the list returns to the top and a fresh first page is requested with the loading view.
     */
    override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
        Logger.d(TAG, "onLoginSuccess() = isInited = $isInited")
        if (isInited) {
            binding.recyclerView.scrollToPosition(0)
            requestFollowFeed(isShowLoading = true)
        }
    }

    /**
     * Page tracking callback. Clearing isVisible makes the refresh receiver ignore broadcasts
     * until the page starts again, and the unread count is requested again through
     * FollowNoteManager.
     */
    override fun onPageClose() {
        super.onPageClose()
        isVisible = false
        FollowNoteManager.callFollowUnReadCount()
    }

    /**
     * Page tracking callback. It sets isVisible, requests the unread count, and sends logged-out
     * users to the login screen; a later login reaches onLoginSuccess.
     */
    override fun onPageStart() {
        super.onPageStart()
        isVisible = true
        FollowNoteManager.callFollowUnReadCount()
        try {
            if (!AccountManager.isLogined()) {
                GAIRouter.build("/gai/login/LoginActivity").start()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Called from the feed adapter. It records the item, logs a click event with the role id,
     * empty if none, and opens the share dialog; items without dynamicInfo stop before any of
     * that.
     */
    override fun onShareClick(followData: RoleFollowData) {
        Logger.d(TAG, "onShareClick()")
        shareRoleFollowData = followData
        val dynamicInfo = followData.dynamicInfo ?: return
        val extraParams = mutableMapOf<String, String>()
        extraParams["npc_id"] = followData.npcInfo?.npcId ?: ""
        StatisticsUtil.clickEvent("分享", page = PAEG_NAME, extParam = extraParams)
        // Every OnReportClick method not overridden below is delegated to a
        // java.lang.reflect.Proxy whose calls go to NO_OP_HANDLER, so only the five share actions
        // have behaviour here.
        getCurrentShareDialog(
            CurrentShareParam(source = PAEG_NAME, page = PAEG_NAME),
            onReportClick = object : OnReportClick by (Proxy.newProxyInstance(
                OnReportClick::class.java.classLoader,
                arrayOf(OnReportClick::class.java),
                NO_OP_HANDLER
            ) as OnReportClick) {
                // Each share action stores its target code before requesting the link, so
                // onShareState knows where the link goes.
                override fun shareTwitter() {
                    targetShareType = 13
                    requestGenerateLinkUrl(dynamicInfo)
                }

                override fun shareDiscord() {
                    targetShareType = 15
                    requestGenerateLinkUrl(dynamicInfo)
                }

                override fun copyLink() {
                    targetShareType = 12
                    requestGenerateLinkUrl(dynamicInfo)
                }

                override fun shareSys() {
                    targetShareType = 16
                    requestGenerateLinkUrl(dynamicInfo)
                }

                override fun shareLine() {
                    targetShareType = 14
                    requestGenerateLinkUrl(dynamicInfo)
                }
            }).show(childFragmentManager, "")
    }

    /**
     * Opens the video detail page with every feed item that has images or a video, so the viewer
     * can page through them, starting at the clicked one.
     */
    override fun onVideoClick(dynamicId: String) {
        Logger.d(TAG, "onVideoClick()")
        if (!adapter.getData().isNullOrEmpty()) {
            //拿到对应的图集或视频集合
            val mediaIdList = ArrayList<String>()
            // Ends up holding the feedID of the last item that has media, not of the clicked item;
            // a null feedID becomes 0.
            var feedId = 0L
            // Items without a dynamicId are skipped, so list positions match the media list and
            // not the adapter.
            adapter.getData().forEach {
                if (it.dynamicInfo?.dynamicId.isNullOrEmpty()) {
                    return@forEach
                }
                if (!it.dynamicInfo?.imageInfoList.isNullOrEmpty() || it.dynamicInfo?.videoInfo != null) {
                    mediaIdList.add(it.dynamicInfo?.dynamicId ?: "")
                    // Example: A with a video, B with no media and C with images give the list [A,
                    // C].
                    feedId = it.feedID ?: 0L
                }
            }
            // Index of the clicked id in the media list; if the id is missing it stays 0. With [A,
            // C] and C clicked it becomes 1.
            var currentVideoPosition = 0
            mediaIdList.forEachIndexed { index, s ->
                if (s == dynamicId) {
                    currentVideoPosition = index
                }
            }

            // If no item has media, nothing opens.
            if (mediaIdList.isNotEmpty()) {
                //跳转详情页
                GAIRouter.build("/gai/login/videofeed/videofeedpage")
                    .putExtra("media_type_key", 5)
                    .putStringArrayList("media_id_list_key", ArrayList(mediaIdList))
                    .putExtra("current_video_index_key", currentVideoPosition)
                    .putExtra("media_from_page_key", "首页-关注")
                    .putExtra("utm_source", "首页-关注")
                    .putExtra("follow_feed_flag_key", true) //是否跳转的feed的视频详情页
                    .putExtra("feed_id_key", feedId)
                    .start()
            }
        }
    }

    /**
     * Runs after onCreateView has set binding, which init needs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("SceneTabFragment", "onCreateView: follow")
        init()
    }
}
