/*
 * Shows one category's reward recommendation cards in a recycler view wrapped by a refresh layout
 * and a state layout. Once the view exists, it sets up the list, requests the first page with a
 * loading view and observes the home view model's recommendation LiveData. Every emitted state
 * goes through one handler, which fills the adapter, shows the empty or network-error view and
 * decides whether refresh and load-more are allowed. Load-more requests use the last listed item's
 * sort value as the starting point.
 */
package com.allarel.dawn.aigc.reward.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.reward.SystemRewardTag
import com.allarel.dawn.aigc.reward.adapter.RewardRecommendTabAdapter
import com.allarel.dawn.aigc.reward.databinding.RewardRecommendTabFragmentBinding
import com.allarel.dawn.aigc.reward.decoration.RecommendCardTabDecoration
import com.allarel.dawn.aigc.reward.http.state.RewardRecommendState
import com.allarel.dawn.aigc.reward.viewmodel.RewardHomeViewModel

class RewardRecommendTabFragment : BaseFragment() {

    companion object {
        private const val TAG = "RewardRecommendFragment"
    }

    private lateinit var binding: RewardRecommendTabFragmentBinding
    private lateinit var adapter: RewardRecommendTabAdapter
    /**
     * Taken from ViewModelPool when the fragment is constructed; requests go out through it and
     * their results come back on its rewardRecommendLiveData.
     */
    private val homeViewModel: RewardHomeViewModel =
        ViewModelPool.getViewModel(RewardHomeViewModel::class.java)
    /**
     * Sent as the category with every request, including the first one made in init, so it must be
     * set before the view is created.
     */
    var currCatagoryId = 0
    var position = 0
    var systemRewardTag: SystemRewardTag? = null

    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_REWARD_RECOMMEND
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RewardRecommendTabFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // Skips all list setup, the first request and the observer when the fragment has no
        // context.
        if (context == null) {
            return
        }
        adapter = RewardRecommendTabAdapter()
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addItemDecoration(RecommendCardTabDecoration())

        initRefreshLayout()

        // Requests the first page with a start sort of 0 and covers the list with the loading
        // view.
        requestData(categoryID = currCatagoryId, isShowLoading = true)

        homeViewModel.rewardRecommendLiveData.observe(viewLifecycleOwner) { state ->
            handleUIState(state)
        }
    }

    private fun initRefreshLayout() {
        // Both gestures start disabled; handleUIState turns refresh on after the first non-empty
        // page and load-more while the newest page does not end with a last item.
        binding.innerRefreshLayout.setEnableRefresh(false)
        binding.innerRefreshLayout.setEnableLoadMore(false)
        binding.innerRefreshLayout.setOnRefreshListener {
            requestData(currCatagoryId)
        }
        binding.innerRefreshLayout.setOnLoadMoreListener {
            // The next page starts from the sort value of the adapter's last item, or 0 when that
            // item has none.
            requestData(currCatagoryId, isLoadMore = true, fromSort = adapter.getLastElement().sort ?: 0L)
        }
    }

    private fun handleUIState(state: RewardRecommendState) {
        Logger.d(TAG, "handleUIState")
        // Stops the refresh and load-more spinners for every state, so a failed page does not
        // leave them spinning.
        binding.innerRefreshLayout.finishRefresh()
        binding.innerRefreshLayout.finishLoadMore()
        when (state) {
            is RewardRecommendState.RewardRecommendFailed -> {
                // A failure shows the network-error view only while nothing is listed; items
                // already shown stay, and only the spinners stop.
                if (adapter.data.isNullOrEmpty()) {
                    binding.innerStateLayout.showContent()
                    binding.innerStateLayout.showNetError(
                        onErrorClick = {
                            requestData(categoryID = currCatagoryId, isShowLoading = true)
                        },
                        gravity = Gravity.TOP,
                        yOffset = 30.dp
                    )
                }
            }

            is RewardRecommendState.RewardRecommendSuccess -> {
                binding.innerStateLayout.showContent()
                // An empty page leaves any listed items untouched; only an empty adapter shows the
                // empty view, whose button retries with loading.
                if (state.data.isNullOrEmpty()) {
                    if (adapter.data.isNullOrEmpty()) {
                        binding.innerStateLayout.showEmpty(onEmptyClick = {
                            requestData(categoryID = currCatagoryId, isShowLoading = true)
                        }, isShowButton = true, gravity = Gravity.TOP, yOffset = 30.dp)
                    }
                    return
                }
                // Passes the state's isLoadMore flag so the adapter can tell a follow-up page from
                // a first page.
                adapter.setData(state.data, state.isLoadMore)

                binding.innerRefreshLayout.setEnableRefresh(true)
                // Load-more stays on unless the page's final item has isLast true; a null isLast
                // counts as false, so more pages are still allowed.
                state.data.getOrNull(state.data.size - 1)?.let { last ->
                    binding.innerRefreshLayout.setEnableLoadMore(!(last.isLast ?: false))
                }
            }
        }
    }

    private fun requestData(
        categoryID: Int = 0,
        isLoadMore: Boolean = false,
        fromSort: Long = 0,
        isShowLoading: Boolean = false,
    ) {
        Logger.d(TAG, "requestData() isLoadMore = $isLoadMore")
        homeViewModel.requestRewardRecommend(categoryID, fromSort, isLoadMore)

        // The request is sent either way; this flag only decides whether the loading view, lifted
        // by 100dp, covers the list.
        if (isShowLoading) {
            binding.innerStateLayout.showLoading(yOffset = -100.dp, white = false)
        }
    }
}
