/*
 * Shows a vertical list of reward recommendations with pull-to-refresh, paged loading, a scroll
 * mask and close and search buttons. Requests go through RewardHomeViewModel, and its
 * rewardRecommendLiveData feeds results back to handleUIState, which fills the adapter and
 * switches between content, empty, loading and network-error views. Follow results from
 * FollowViewModel update the follow flag on list items. Everything is wired in init once the view
 * exists, so the binding and adapter are ready before any state is delivered.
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
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.state.FollowUIState
import com.allarel.dawn.aigc.commonbusiness.reward.RewardCommonViewModel
import com.allarel.dawn.aigc.commonbusiness.reward.state.PublishState
import com.allarel.dawn.aigc.reward.adapter.RecommendBannerAdapter
import com.allarel.dawn.aigc.reward.adapter.RewardRecommendAdapter
import com.allarel.dawn.aigc.reward.databinding.RewardRecommendFragmentBinding
import com.allarel.dawn.aigc.reward.decoration.RecommendCardDecoration
import com.allarel.dawn.aigc.reward.http.state.RewardRecommendState
import com.allarel.dawn.aigc.reward.viewmodel.RewardHomeViewModel
import com.allarel.dawn.aigc.res.R
import kotlinx.coroutines.launch

class RewardRecommendFragment : BaseFragment() {
    companion object {
        private const val TAG = "RewardRecommendFragment"
    }

    /**
     * Both view models are fetched when the fragment is constructed; followViewModel is fetched
     * only when first used, which is when init starts collecting its flow.
     */
    private val homeViewModel = ViewModelPool.getViewModel(RewardHomeViewModel::class.java)
    private val commonViewModel = ViewModelPool.getViewModel(RewardCommonViewModel::class.java)
    private val followViewModel by lazy {
        ViewModelPool.getViewModel(FollowViewModel::class.java)
    }
    /**
     * Assigned in onCreateView; the adapter is assigned in init, so neither may be used before the
     * view is created.
     */
    private lateinit var binding: RewardRecommendFragmentBinding
    private lateinit var adapter: RewardRecommendAdapter
    private var bannerAdapter: RecommendBannerAdapter? = null

    //当前滚动位置
    private var lastIndex = -1

    private var currCatagoryId = 0

    /**
     * Matches list items by the offer user's id, compared as a string to followedId, and changes
     * the follow flag on the stored beans in place.
     */
    private fun handleFollowUIState(followUIState: FollowUIState) {
        Logger.d(TAG, "handleFollowUIState()")

        when (followUIState) {
            is FollowUIState.FollowSuccess -> {
                adapter.data?.forEach { bean ->
                    try {
                        if (bean?.hotOffer?.offerUser?.id == followUIState.followedId.toString()) {
                            // An actionType of "1" sets follow to true and "2" sets it to false;
                            // any other value leaves the bean unchanged.
                            if (followUIState.actionType == "1") //关注操作
                                bean?.hotOffer?.offerUser?.follow = true
                            else if (followUIState.actionType == "2") {
                                bean?.hotOffer?.offerUser?.follow = false
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            }

            is FollowUIState.FollowFailed -> {
            }
        }
    }

    private fun handlePublishState(publishState: PublishState) {
        Logger.d(TAG, "handlePublishState()")

        when (publishState) {
            is PublishState.PublishSuccess -> {
            }

            is PublishState.PublishFailed -> {
            }
        }
    }

    internal fun handleUIState(uiState: RewardRecommendState) {
        Logger.d(TAG, "handleUIState")

        // Both indicators are stopped first, so a spinner never keeps running after a response,
        // whatever its outcome.
        binding.refreshLayout.finishRefresh()
        binding.innerRefreshLayout.finishLoadMore()
        when (uiState) {
            is RewardRecommendState.RewardRecommendSuccess -> {
                binding.stateLayout.showContent()
                binding.innerStateLayout.showContent()
                // An empty page only shows the empty view when nothing is loaded yet; an empty
                // load-more result keeps the existing items on screen.
                if (uiState.data.isNullOrEmpty()) {
                    if (adapter.data.isNullOrEmpty()) {
                        binding.stateLayout.showEmpty(isShowButton = true, onEmptyClick = {
                            requestData(isShowLoading = true)
                        })
                    }
                } else {
                    // Pull-to-refresh stays disabled from initRefreshLayout until the first page
                    // with items arrives.
                    adapter.setData(uiState.data, uiState.isLoadMore)
                    binding.refreshLayout.setEnableRefresh(true)

                    // The last bean of the page decides paging: if isLast is true, load-more is
                    // turned off; if isLast is null, it counts as false and load-more stays on.
                    uiState.data.getOrNull(uiState.data.size - 1)?.let { lastBean ->
                        binding.innerRefreshLayout.setEnableLoadMore(!(lastBean.isLast ?: false))
                    }
                }

            }

            is RewardRecommendState.RewardRecommendFailed -> {
                // Failures are only shown when the list is empty, so a failed refresh or load-more
                // keeps the items already loaded.
                if (adapter.data.isNullOrEmpty()) {
                    binding.stateLayout.showContent()
                    binding.stateLayout.showNetError(onErrorClick = {
                        requestData(isShowLoading = true)
                    })
                }
            }
        }

    }


    private fun init() {
        // If the fragment is detached, nothing is wired and the adapter stays unassigned.
        context ?: return

        binding.imgClose.doubleClick(clickBlock = ::onCloseClick)
        binding.imgSearch.doubleClick(clickBlock = ::onSearchClick)

        // The adapter gets this fragment and its child fragment manager before the first data
        // request is made.
        adapter = RewardRecommendAdapter().also {
            it.fragment = this
            it.fragmentManager = childFragmentManager
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addItemDecoration(RecommendCardDecoration())
        initRefreshLayout()
        initRecyclerView()
        // The request is started before the observer is registered; LiveData still delivers its
        // latest value to a new observer, so the result is not lost.
        requestData(isShowLoading = true)
        homeViewModel.rewardRecommendLiveData.observe(viewLifecycleOwner, ::handleUIState)

        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and start again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            commonViewModel.rewardPublishFlow.collect {
                handlePublishState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            followViewModel.followSharedFlow.collect {
                handleFollowUIState(it)
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is false only when the list is at its top, so the mask
                // is hidden there and shown as soon as content has scrolled up.
                val canScroll = recyclerView.canScrollVertically(-1)
                if (!canScroll) {
                    Logger.d(TAG, "scroll to top")
                    binding.vImgMask.visibility = View.GONE
                } else {
                    Logger.d(TAG, "scroll to no top")
                    binding.vImgMask.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun initRefreshLayout() {
        // The outer layout handles pull-to-refresh and the inner one handles load-more; both start
        // disabled until handleUIState turns them on.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshHeader.setBacColor(getColor(R.color.color_19191D))
        binding.innerRefreshLayout.setEnableRefresh(false)
        binding.innerRefreshLayout.setEnableLoadMore(false)

        binding.refreshLayout.setOnRefreshListener {
            // A refresh uses all defaults: category 0, sort 0, no load-more and no loading view,
            // because the refresh header is already showing progress.
            requestData()
            StatisticsUtil.clickEvent(PageIds.PAGER_ID_REWARD_RECOMMEND, "刷新", LinkedHashMap())
        }

        binding.innerRefreshLayout.setOnLoadMoreListener {
            // The sort of the last loaded item is the cursor for the next page; a null sort falls
            // back to 0.
            val lastElement = adapter.getLastElement()
            requestData(fromSort = lastElement.sort ?: 0L, isLoadMore = true)
        }
    }

    internal fun onCloseClick(view: View) {
        Logger.d(TAG, "onCloseClick()")

        activity?.finish()
    }

    internal fun onSearchClick(view: View) {
        Logger.d(TAG, "onSearchClick()")
        GAIRouter.build("/gai/search/search_page").putExtra("default_category", "reward").start()
    }

    /**
     * No call here passes categoryID, so it is always 0; isLoadMore is passed to the view model,
     * which echoes it back in the state, and that tells setData whether to append or replace.
     */
    private fun requestData(
        categoryID: Int = 0,
        fromSort: Long = 0,
        isLoadMore: Boolean = false,
        isShowLoading: Boolean = false
    ) {
        Logger.d(TAG, "requestData() isLoadMore = $isLoadMore")

        homeViewModel.requestRewardRecommend(categoryID, fromSort, isLoadMore)
        // The loading view is only used for the first load and for retries from the empty or error
        // view.
        if (isShowLoading) {
            binding.stateLayout.showLoading(white = false)
        }
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_REWARD_RECOMMEND
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned root is attached to the container by the
        // fragment framework.
        binding = RewardRecommendFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window insets are applied before init so the layout is adjusted before content is shown.
        binding.root.applyWindowInsets()

        init()
    }
}
