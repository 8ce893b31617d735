/*
 * Shows one reward category as a vertical list of rewards that NewRewardHomeViewModel loads page
 * by page. Once the view exists, init builds the adapter, subscribes to the view model's LiveData,
 * turns the refresh layout into load-more only, and asks for the first page with a loading
 * spinner. Every state the view model emits goes through handleRewardUIState, which fills the list
 * and toggles paging, or shows an empty, network or error panel whose retry reloads page one.
 * systemRewardTag must be set before the view is created, because its id (0 when null) is both the
 * requested category and the "screen" statistic.
 */
package com.allarel.dawn.aigc.reward.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.SystemRewardTag
import com.allarel.dawn.aigc.reward.adapter.RewardStaggerAdapter
import com.allarel.dawn.aigc.reward.databinding.RewardHomeTabFragmentBinding
import com.allarel.dawn.aigc.reward.http.state.HomeRecommendState
import com.allarel.dawn.aigc.reward.viewmodel.NewRewardHomeViewModel

class RewardHomeTabFragment : BaseFragment() {

    private lateinit var adapter: RewardStaggerAdapter

    private lateinit var homeViewModel: NewRewardHomeViewModel

    lateinit var binding: RewardHomeTabFragmentBinding

    /**
     * Its id, or 0 when null, is sent as the category of every request and reported as the
     * "screen" page parameter.
     */
    var systemRewardTag: SystemRewardTag? = null
    var position: Int = 0

    companion object {
        private const val TAG = "RewardHomeTabFragment"
    }

    override fun onPageStart() {
        super.onPageStart()
        Logger.i(TAG, "onPageStart() id = ${systemRewardTag?.id ?: 0}")
    }

    override fun onPageClose() {
        super.onPageClose()
        Logger.i(TAG, "onPageClose() id = ${systemRewardTag?.id ?: 0}")
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_REWARD_COMMUNITY
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RewardHomeTabFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter keeps the destroyed view from holding it; init attaches a fresh
        // adapter when the view is created again.
        binding.recyclerview.adapter = null
    }

    override fun getCustomPageParam(): MutableMap<String, String>? {
        // Adds "screen" to the map the base class returns; the safe call skips the put when that
        // map is null.
        return super.getCustomPageParam().apply {
            this?.put("screen", (systemRewardTag?.id ?: 0).toString())
        }
    }

    private fun initStatistics() {
        pageParams["screen"] = (systemRewardTag?.id ?: 0).toString()
    }

    private fun init() {
        // Without a context the whole setup, including the first request, is skipped.
        if (context == null) {
            return
        }
        // Scoped to this fragment, so each tab instance gets its own view model and its own list
        // state.
        homeViewModel = ViewModelProvider(this).get(NewRewardHomeViewModel::class.java)
        adapter = RewardStaggerAdapter()
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
        initObserver()
        initRefreshLayout()
        requestData(systemRewardTag?.id ?: 0, showLoading = true)
    }

    private fun initObserver() {
        // Tied to viewLifecycleOwner, so states stop arriving once the view is destroyed and the
        // handler only runs while binding has a live view.
        homeViewModel.homeRecommendLiveData.observe(viewLifecycleOwner) { state ->
            handleRewardUIState(state)
        }
    }

    private fun handleRewardUIState(state: HomeRecommendState) {
        Logger.d(TAG, "handleUIState")
        // Runs for every state, so a pending load-more spinner ends whether the page succeeded or
        // failed.
        binding.innerRefreshLayout.finishLoadMore()
        when (state) {
            is HomeRecommendState.HomeRecommendSuccess -> {
                val homeList = state.data
                if (!homeList.isNullOrEmpty()) {
                    homeList.forEach {
                        // Stamps each item with the current tab id before the adapter receives it.
                        it.pageCodeId = systemRewardTag?.id ?: 0
                    }
                    adapter.setData(state.data, state.isLoadMore)
                    // Paging stays on only while the last item's isLast is false or null; a last
                    // item with isLast true turns load-more off.
                    state.data?.getOrNull(homeList.size - 1)?.let {
                        binding.innerRefreshLayout.setEnableLoadMore(!(it.isLast ?: false))
                    }
                    //无更多数据也要滚动到顶部
                    if (!state.isLoadMore) {
                        binding.recyclerview.scrollToPosition(0)
                    }
                    binding.innerStateLayout.showContent()
                    return
                }
                // An empty load-more page keeps the current list as it is; only an empty first
                // page shows the empty panel.
                if (!state.isLoadMore) {
                    binding.innerStateLayout.showEmpty(
                        title = getString(R.string.Bounty_Filter_toast1_210),
                        subTitle = getString(R.string.Bounty_Filter_toast2_210),
                        isShowButton = false,
                        gravity = Gravity.TOP,
                        yOffset = getDp(30)
                    ) {
                        requestData(systemRewardTag?.id ?: 0, showLoading = true)
                    }
                }
                return
            }

            is HomeRecommendState.HomeRecommendFailed -> {
                // A failure while items are already shown, such as a failed load-more, leaves the
                // list untouched with no error panel.
                if (!adapter.data.isNullOrEmpty()) {
                    return
                }
                binding.innerStateLayout.showContent()
                state.error?.let {
                    if (it.isNetworkError()) {
                        binding.innerStateLayout.showNetError(
                            gravity = Gravity.TOP,
                            yOffset = getDp(30)
                        ) {
                            requestData(systemRewardTag?.id ?: 0, showLoading = true)
                        }
                    } else {
                        binding.innerStateLayout.showError(
                            gravity = Gravity.TOP,
                            yOffset = getDp(30)
                        ) {
                            requestData(systemRewardTag?.id ?: 0, showLoading = true)
                        }
                    }
                }
            }
        }
    }

    /**
     * fromSort is the paging cursor, 0 for the first page; showLoading also shows the spinner,
     * lifted 100dp above centre.
     */
    private fun requestData(categoryID: Int = 0, fromSort: Long = 0, isLoadMore: Boolean = false, showLoading: Boolean = false) {
        Logger.d(TAG, "requestData() isLoadMore = $isLoadMore")
        homeViewModel.requestRecommend(categoryID = categoryID, fromSort = fromSort, isLoadMore = isLoadMore)
        if (showLoading) {
            binding.innerStateLayout.showLoading(yOffset = -getDp(100), white = false)
        }
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh is never used here, and load-more stays off until a successful page
        // finds that its last item is not the last.
        binding.innerRefreshLayout.setEnableRefresh(false)
        binding.innerRefreshLayout.setEnableLoadMore(false)
        binding.innerRefreshLayout.setOnLoadMoreListener {
            // The cursor is the sort value of the adapter's last element, or 0 when that value is
            // null; for example, a last item with sort 57 sends fromSort 57.
            requestData(systemRewardTag?.id ?: 0, adapter.getLastEement().sort ?: 0, true)
        }
    }

}
