/*
 * Shows a paged list of reward posts with three order tabs, an optional row of category labels,
 * pull-to-refresh on an outer layout and load-more on an inner one. Every user action (tab, label,
 * refresh, load more, retry) calls requestData, which sends the shared filter fields
 * currOrderType, currCatagoryId and currGenerType to RewardHomeViewModel. Results come back
 * through rewardLiveData into handleUIState, which fills RewardAdater; rewardAllLiveData feeds
 * handleAllState, which also fills the label row. Three flows are collected for the view's
 * lifetime: one patches edited items in place, one reloads the list after a delete, and the answer
 * flow is only logged. init needs the binding inflated in onCreateView.
 */
package com.allarel.dawn.aigc.reward.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.reward.RewardCommonViewModel
import com.allarel.dawn.aigc.commonbusiness.reward.state.PublishUpdateState
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.SystemRewardTag
import com.allarel.dawn.aigc.reward.adapter.MoreTypeAdapter
import com.allarel.dawn.aigc.reward.adapter.OrderTypeAdapter
import com.allarel.dawn.aigc.reward.adapter.RewardAdater
import com.allarel.dawn.aigc.reward.databinding.RewardFragmentBinding
import com.allarel.dawn.aigc.reward.http.bean.Category
import com.allarel.dawn.aigc.reward.http.state.DeRewardState
import com.allarel.dawn.aigc.reward.http.state.RewardAllState
import com.allarel.dawn.aigc.reward.http.state.RewardState
import com.allarel.dawn.aigc.reward.http.state.WriteAnswerState
import com.allarel.dawn.aigc.reward.manager.AnswerManager
import com.allarel.dawn.aigc.reward.viewmodel.AnswerListModel
import com.allarel.dawn.aigc.reward.viewmodel.RewardHomeViewModel
import kotlinx.coroutines.launch

class RewardFragment:BaseFragment(){

    /**
     * These view models come from ViewModelPool when the fragment is constructed, not from a
     * ViewModelProvider tied to this fragment.
     */
    private val homeViewModel: RewardHomeViewModel = ViewModelPool.getViewModel(RewardHomeViewModel::class.java)
    private val commonViewModel: RewardCommonViewModel = ViewModelPool.getViewModel(RewardCommonViewModel::class.java)

    private lateinit var adapter: RewardAdater

    /**
     * Posts the delayed statistics restart after a tab switch; onDestroyView clears its pending
     * callbacks so none run after the view is gone.
     */
    private val mainHandler: android.os.Handler? = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * Set in onCreateView; it is lateinit, so onShareAction checks isInitialized before touching
     * it.
     */
    lateinit var binding: RewardFragmentBinding

    private val answerViewModel: AnswerListModel = ViewModelPool.getViewModel(AnswerListModel::class.java)

    /**
     * Order type sent with each request, equal to the selected tab index (0, 1 or 2). Value 2 is
     * the case where newPublishBean is pinned first. It is also written as the "screen" page
     * parameter.
     */
    private var currOrderType = 0
    /**
     * Only logged and stored; no branch reads it.
     */
    private var lastIndex: Int = 0
    private val orderAdapter: OrderTypeAdapter by lazy { OrderTypeAdapter() }
    private val moreAdapter: MoreTypeAdapter by lazy { MoreTypeAdapter() }
    /**
     * Index of the selected category label; a new request is made only when a tapped label's index
     * differs from this.
     */
    private var currTagIndex = 0

    private var currGenerType = 0

    /**
     * Category id from the tapped label bean; 0 when the bean has no id and before any label is
     * tapped.
     */
    private var currCatagoryId: Int = 0
    /**
     * When non-null and the order type is 2, handleUIState puts a copy of it first in the list.
     */
    private var newPublishBean:RewardBean? = null

    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_REWARD_REWARD
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        // Inflated with the fragment's own layoutInflater and no parent; the returned root is
        // attached by the framework.
        binding = RewardFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 清理 Handler 消息，避免内存泄漏
        mainHandler?.removeCallbacksAndMessages(null)

    }
    /**
     * Runs in lifecycleScope and returns if the view was never inflated. When the current order
     * type is not 2 it selects the tab at index 1; with order type 2 nothing changes. Any
     * exception is swallowed.
     */
    fun onShareAction(){
        if(isAdded){
            lifecycleScope.launch{
                try {
                    if (!::binding.isInitialized) {
                        return@launch
                    }
                    if(currOrderType != 2){
                        val tab = binding.tableLayout.binding.tabLayout.getTabAt(1)
                        if(tab != null){
                            tab.select()
                        }
                    }
                }catch (e:Exception){

                }
            }
        }
    }


    /**
     * Rewrites the "screen" page parameter each time the page comes back, so it matches the
     * current order type.
     */
    override fun onResume() {
        super.onResume()
        initStatistics()
    }

    /**
     * Insets are applied before init so the layout is padded before any content is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyWindowInsets()
        init()
    }


    /**
     * The adapter must exist before initOldTab and initRefreshLayout, because their listeners read
     * it. The first request is sent before the observers are registered. LiveData redelivers its
     * latest value to a new observer, so an early result is not lost.
     */
    private fun init() {
        // If the fragment has no context, nothing is set up and adapter stays uninitialized.
        if (context == null) {
            return
        }

        binding.imgClose.doubleClick(clickBlock = ::onCloseClick)

        binding.imgSearch.doubleClick(clickBlock = ::onSearchClick)

        adapter = RewardAdater()
        adapter.childFragmentManager = childFragmentManager

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        initOldTab()
        initRefreshLayout()
        initRecyclerView()
        initStatistics()


        // 请求数据
        requestData(categoryID = currCatagoryId, orderType = currOrderType, isShowLoading = true, genreType = currGenerType)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        homeViewModel.rewardLiveData.observe(viewLifecycleOwner, ::handleUIState)
        homeViewModel.rewardAllLiveData.observe(viewLifecycleOwner, ::handleAllState)

        // Each collection runs in the view's lifecycle scope and is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            answerViewModel.writeFlow.collect(::handleAnswerState)
        }

        lifecycleScope.launch {
        }

        viewLifecycleOwner.lifecycleScope.launch {
            commonViewModel.rewardPublishUpdateFlow.collect(::handlePublishUpdateState)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            AnswerManager.deleteFlow.collect(::handleDeleteReward)
        }
    }

    /**
     * Builds three fixed tabs with ids 0 to 2. The tab index maps straight to the order type, and
     * an unknown index falls back to 0.
     */
    private fun initOldTab(){
        val list = arrayListOf<Category>().apply {
            add(Category(0, getString(R.string.GAIHome_Base_forYou_210)))  // 本地化文本
            add(Category(1, getString(R.string.Bounty_Feeds_Reward_more_150)))
            add(Category(2, getString(R.string.Bounty_Feeds_new_150)))
        }
        binding.tableLayout.setData(list)
        // For example, selecting index 2 sets currOrderType to 2 and requests with orderType 2. It
        // then ends the page event for the old tab. After 100 ms it sets "screen" to "2" and
        // starts a new page event.
        binding.tableLayout.tabSelectedListener = { index ->

            Logger.d(TAG, "onTabSelected() index = $index   lastIndex = ${lastIndex}")
            when (index) {
                0 -> {
                    currOrderType = 0
                }
                1 -> {
                    currOrderType = 1
                }
                2 -> {
                    currOrderType = 2
                }
                else -> {
                    currOrderType = 0
                }
            }
            // This request keeps the current category and genre filters.
            requestData(
                categoryID = currCatagoryId, orderType = currOrderType, isShowLoading = true, genreType = currGenerType
            )
            adapter.orderMode = currOrderType

            lastIndex = index

            onPageClose()
            mainHandler?.postDelayed({
                // The parameter is updated before onPageStart so the new page event carries the
                // new order type.
                initStatistics()
                onPageStart()
            },100)
        }
    }

    /**
     * Toggles the top mask on every scroll event.
     */
    private fun initRecyclerView() {
        binding.recyclerView.addOnScrollListener(object:
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is false only when the list is at its top. The mask is
                // hidden there and shown anywhere below.
                val canScroll = recyclerView.canScrollVertically(-1)
                if(!canScroll ){
                    // 滑到顶了
                    Logger.d(TAG,"scroll to top")
                    binding.vImgMask.visibility = View.GONE
                }else{
                    Logger.d(TAG,"scroll to no top")
                    binding.vImgMask.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * The outer layout handles only pull-to-refresh and the inner one handles only load-more, so
     * both gestures can coexist.
     */
    private fun initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)

        binding.refreshHeader.setBacColor(getColor(com.allarel.dawn.aigc.res.R.color.color_19191D))

        binding.innerRefreshLayout.setEnableRefresh(false)
        binding.innerRefreshLayout.setEnableLoadMore(true)

        // Sends fromSort 0 and isLoadMore false, so the result replaces the whole list.
        binding.refreshLayout.setOnRefreshListener {
            // 刷新
            requestData(categoryID = currCatagoryId, orderType = currOrderType, isShowLoading = true, genreType = currGenerType)

            // The refresh click event is sent with no extra parameters.
            val map = linkedMapOf<String,String>()
            StatisticsUtil.clickEvent(PageIds.PAGER_ID_REWARD_REWARD,"刷新",map)

        }

        binding.innerRefreshLayout.setOnLoadMoreListener {
            // 加载更多
            val sort: Long = adapter.getLastEement()?.sort ?: 0

            requestData(categoryID = currCatagoryId, orderType = currOrderType, fromSort = sort, isLoadMore = true, genreType = currGenerType)
        }
    }
    /**
     * Stores the current order type as a string under "screen"; any failure is ignored.
     */
    private fun initStatistics(){
        try {
            val screen = currOrderType.toString()
            pageParams.put("screen",screen)
        }catch (e:Exception){

        }
    }

    companion object{
        private const val TAG = "RewardFragment"
    }


    /**
     * Finishes the whole host activity, not just this fragment.
     */
    internal fun onCloseClick(view: View) {
        Logger.d(TAG, "onCloseClick()")

        activity?.finish()
    }


    /**
     * Opens the search page through GAIRouter, passing "reward" as the default category.
     */
    internal fun onSearchClick(view: View) {
        Logger.d(TAG, "onSearchClick()")

        GAIRouter.build("/gai/search/search_page")
            .putExtra("default_category", "reward")
            .start()
    }

    /**
     * The default orderType is 1, but every caller here passes currOrderType. Only the empty-view
     * and error retries pass isTabChange true. The inner loading view appears only when
     * isShowLoading is set, so load-more shows none.
     */
    private fun requestData(
        categoryID: Int = 0,
        orderType: Int = 1,
        fromSort: Long = 0,
        isLoadMore: Boolean = false,
        isShowLoading: Boolean = false,
        genreType: Int = 0,
        isTabChange: Boolean = false
    ) {
        Logger.d(TAG, "requestData() isLoadMore = $isLoadMore")
        homeViewModel.requestReward(categoryID, orderType, fromSort, isLoadMore, isTabChange, genreType)

        if (isShowLoading) {
            binding.innerStateLayout.showLoading()
        }
    }

    /**
     * Called only from the retry of a first-load failure; it shows loading on the outer
     * stateLayout.
     */
    private fun requestAll(
        isFirst: Boolean = false,
        categoryID: Int = 0,
        fromSort: Long = 0,
        isShowLoading: Boolean = false
    ) {
        Logger.d(TAG, "requestAll()  isFirst = $isFirst")
        homeViewModel.requestRewardAll(isFirst, categoryID, fromSort = fromSort)

        if (isShowLoading) {
            binding.stateLayout.showLoading()
        }
    }

    /**
     * Both refresh indicators are stopped first, so a spinner never stays up whatever the outcome.
     */
    internal fun handleUIState(uiState: RewardState) {
        Logger.d(TAG, "handleUIState")
        binding.refreshLayout.finishRefresh()
        binding.innerRefreshLayout.finishLoadMore()

        when (uiState) {
            is RewardState.RewardSuccess -> {
                binding.stateLayout.showContent()
                binding.innerStateLayout.showContent()

                val data = uiState.data
                if (!data.isNullOrEmpty()) {
                    val last = data.getOrNull(data.size - 1)
                    if (last != null) {
                        // Load-more stays enabled unless the last item's isLast is true; a null
                        // isLast counts as false.
                        binding.innerRefreshLayout.setEnableLoadMore(!(last.isLast ?: false))
                    }
                    val newList = arrayListOf<RewardBean>()
                    // For example, if newPublishBean has id 7 and the page ids are [9, 7, 5], the
                    // list becomes [7 (copy), 9, 5], so the pinned post is not shown twice.
                    if (currOrderType == 2) {
                        if (newPublishBean != null) {
                            try {
                                // 新发布的要置顶
                                val localBio = newPublishBean?.copy()
                                if (localBio != null) {
                                    newList.add(localBio)
                                }
                                data.forEach {
                                    // 通过 id 隐藏重复
                                    val has = (it.id == newPublishBean?.id)
                                    if (!has) {
                                        newList.add(it)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        } else {

                            newList.addAll(data)
                        }
                    } else {

                        newList.addAll(data)
                    }

                    // The isLoadMore flag is passed to the adapter; a non-load-more result is
                    // followed by a jump back to the top.
                    adapter.setData(newList, uiState.isLoadMore)

                    if (!uiState.isLoadMore) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                    binding.rewardTopImg.visibility = View.VISIBLE


                } else if (uiState.isLoadMore) {
                    // An empty load-more page means there is nothing further, so load-more is
                    // turned off.
                    binding.innerRefreshLayout.setEnableLoadMore(false)
                } else {
                    // An empty first page shows the empty view; tapping it requests again with
                    // isTabChange true.
                    binding.innerStateLayout.showEmpty(
                        getString(R.string.Bounty_Filter_toast1_210),
                        getString(R.string.Bounty_Filter_toast2_210),
                        false,
                        yOffset = -getDp(100),
                        onEmptyClick = {
                            requestData(categoryID = currCatagoryId, orderType = currOrderType, isShowLoading = true, genreType = currGenerType, isTabChange = true)
                        })
                }
            }

            is RewardState.RewardFailed -> {
                // The outer layout is reset to content and the network error is shown only in the
                // inner area, with a retry that uses the current filters.
                binding.stateLayout.showContent()
                binding.innerStateLayout.showNetError {
                    requestData(categoryID = currCatagoryId, orderType = currOrderType, isShowLoading = true, genreType = currGenerType, isTabChange = true)
                }
            }
        }
    }

    /**
     * Handles the combined response that carries both the label tags and the first list page.
     */
    internal fun handleAllState(uiState: RewardAllState) {
        Logger.d(TAG, "handleAllState()")
        binding.refreshLayout.finishRefresh()

        when (uiState) {
            is RewardAllState.RewardAllSuccess -> {
                binding.stateLayout.showContent()
                binding.innerStateLayout.showContent()

                // 填充 tabLayout
                setTabLayoutData(uiState.tags)

                // 填充 recycleview
                adapter.setData(uiState.list)

                // Pull-to-refresh is turned on only when the list has items; an empty list leaves
                // it as it was.
                if (!uiState.list.isNullOrEmpty()) {
                    binding.refreshLayout.setEnableRefresh(true)
                }


                // 是否加载全部
                val last = uiState.list.getOrNull(uiState.list.size - 1)
                if (last != null) {
                    binding.innerRefreshLayout.setEnableLoadMore(!(last.isLast ?: false))
                }
            }

            is RewardAllState.RewardAllFailed -> {
                // Only a first-load failure replaces the screen with an error and retry; later
                // failures leave the current content.
                if (uiState.isFirst) {
                    binding.stateLayout.showError {
                        requestAll(isFirst = true, isShowLoading = true)
                    }
                }
            }

            is RewardAllState.RewardListFailed -> {
                // Labels still come with a list failure, so the label row is filled before the
                // empty view is shown.
                setTabLayoutData(uiState.tags)

                binding.innerStateLayout.showEmpty(
                    getString(R.string.Bounty_Filter_toast1_210),
                    getString(R.string.Bounty_Filter_toast2_210),
                    false,
                    yOffset = -getDp(100),
                    onEmptyClick = {
                        requestData(categoryID = currCatagoryId, orderType = currOrderType, isShowLoading = true, genreType = currGenerType, isTabChange = true)
                    })
            }
        }
    }


    /**
     * Hides the label row when tags are null or empty. The selection listener is set either way.
     */
    private fun setTabLayoutData(uiState: List<SystemRewardTag>?) {
        if (uiState.isNullOrEmpty()) {

            binding.labelLayout.visibility = View.GONE
        } else {
            binding.labelLayout.visibility = View.VISIBLE
            binding.labelLayout.setData(uiState)
        }

        // For example, with currTagIndex 0, tapping index 3 whose bean id is 12 sets the category
        // to 12 and reloads. Tapping the same index again only records it.
        binding.labelLayout.tabSelectedListener = { index, bean ->
            if (currTagIndex != index) {
                currCatagoryId = bean.id?.toInt() ?: 0
                requestData(categoryID = currCatagoryId, orderType = currOrderType, isShowLoading = true, genreType = currGenerType)
            }
            currTagIndex = index

        }
    }


    private fun handleAnswerState(uiState: WriteAnswerState) {
        Logger.d(TAG, "handleAnswerState()")

        when (uiState) {
            is WriteAnswerState.RecordSuccess -> {
            }

            is WriteAnswerState.RecordFailed -> {

            }

        }
    }

    /**
     * The loading dialog is closed first, for both success and failure.
     */
    private fun handlePublishUpdateState(uiState: PublishUpdateState) {
        DialogUtil.closeLoading()
        when (uiState) {
            is PublishUpdateState.PublishUpdateSuccess -> {
                Logger.d(TAG, "handlePublishState() success")
                val data = uiState.data
                if(data != null){
                    try {
                        // Items with the edited id get the new description, due timestamp and
                        // reward amount in place. Only their positions are redrawn. Exceptions are
                        // swallowed.
                        adapter?.data?.forEachIndexed { index, rewardBean ->
                            if(data.id == rewardBean.id){
                                rewardBean.description = data.description
                                rewardBean.dueTimestamp = data.dueTimestamp
                                rewardBean.rewardAmt = data.rewardAmt
                                adapter.notifyItemChanged(index)
                            }
                        }

                    }catch (e:Exception){

                    }
                }
            }

            is PublishUpdateState.PublishUpdateFailed -> {
                Logger.d(TAG, "handlePublishState() error = ${uiState.error}")

            }
        }
    }

    private fun handleDeleteReward(uiState: DeRewardState) {
        when (uiState) {
            is DeRewardState.DeSuccess -> {
                Logger.d(TAG, "handleDeleteReward() success")
                // Starts a refresh on the outer layout; its listener from initRefreshLayout
                // reloads the first page with the current filters.
                binding.refreshLayout.autoRefresh()
            }

            is DeRewardState.DeFailed -> {
                Logger.d(TAG, "handleDeleteReward() failed")
            }

        }
    }


}
