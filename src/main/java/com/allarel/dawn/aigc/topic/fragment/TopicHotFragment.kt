/*
 * Loads a topic's works page by page into a three-column grid and adds pages as the user pulls to
 * load more. onViewCreated reads the topic id, wires the grid and the load-more listener, starts
 * observing the view model's list LiveData and then requests page 1. Each Success replaces the
 * adapter's list with state.recordList, so the only paging state kept here is currentPage, and a
 * failed later page rolls that counter back. getSortType is open so a subclass can request another
 * order.
 */
package com.allarel.dawn.aigc.topic.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.topic.adapter.TopicMediaAdapter
import com.allarel.dawn.aigc.topic.databinding.TopicHotFragmentBinding
import com.allarel.dawn.aigc.topic.uistate.TopicMediaListUIState
import com.allarel.dawn.aigc.topic.viewmodel.TopicViewModel

/**
 * A topic's works in one sort order (0 hot, 1 newest), three cards a row, a page more on each
 * load-more; the topic id comes in the arguments under "topic_id_key".
 */
open class TopicHotFragment : BaseFragment() {
    private lateinit var binding: TopicHotFragmentBinding
    private lateinit var viewModel: TopicViewModel
    /**
     * Created with the fragment, not the view, so the same adapter is reattached if the view is
     * recreated.
     */
    private val adapter = TopicMediaAdapter()
    /**
     * Stays 0 when the argument is absent.
     */
    private var topicId = 0
    /**
     * One-based number of the last page requested: raised before each load-more request and
     * lowered again if that request fails.
     */
    private var currentPage = 1

    open fun getSortType(): Int {
        return TopicViewModel.HOT_SORT_TYPE
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_TOPIC_HOT_FRAGMENT
    }

    /**
     * The factory builds TopicViewModel with its no-arg constructor; the provider keyed on this
     * fragment returns the same instance on later calls.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = TopicViewModel() as T
        })[TopicViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TopicHotFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key both give 0; the id is then sent as text, for example 42 becomes
        // "42".
        topicId = arguments?.getInt("topic_id_key", 0) ?: 0
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        // Pull-to-refresh is off; after the first load, requests come only from load-more or from
        // the retry on an error view.
        binding.smartResfreshLayout.setEnableRefresh(false)
        binding.smartResfreshLayout.setOnLoadMoreListener {
            // Incremented before the request so it asks for the next page, for example page 2
            // after the first; the extra true argument is passed only on this path.
            currentPage++
            viewModel.getTopicMediaList(currentPage, topicId.toString(), getSortType(), true)
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume with
        // a new observer when it is recreated.
        viewModel.topicMediaListLiveData.observe(viewLifecycleOwner) { handleUIState(it) }
        loadFirstPage()
    }

    private fun loadFirstPage() {
        currentPage = 1
        // Empties the view model's recordCacheList before page 1 is requested again, which also
        // happens on each retry from an error view.
        viewModel.recordCacheList.clear()
        // Shows the loading view near the top, offset by 60dp.
        binding.slAll.showLoading(Gravity.TOP, ScreenUtil.dpToPx(context, 60f))
        viewModel.getTopicMediaList(currentPage, topicId.toString(), getSortType())
    }

    private fun handleUIState(state: TopicMediaListUIState) {
        when (state) {
            is TopicMediaListUIState.Success -> {
                binding.slAll.showContent()
                binding.smartResfreshLayout.finishLoadMore()
                // Load-more stays enabled until an answer reports isEnd.
                binding.smartResfreshLayout.setEnableLoadMore(!state.isEnd)
                // Passes a mutable copy of recordList rather than the state's own list.
                adapter.setDataList(state.recordList.toMutableList())
                adapter.notifyDataSetChanged()
            }

            is TopicMediaListUIState.Failed -> {
                binding.smartResfreshLayout.finishLoadMore(false)
                // A failed later page only undoes the page step, for example 3 back to 2, and
                // leaves the shown works in place; only a failed first page replaces the content
                // with an error view.
                if (currentPage > 1) {
                    currentPage--
                    return
                }
                // A network error and any other failure get different error views, but both retry
                // through loadFirstPage, which resets paging to page 1.
                if (state.result.isNetworkError()) {
                    binding.slAll.showNetError(true, 1, Gravity.TOP, ScreenUtil.dpToPx(context, 40f)) { loadFirstPage() }
                } else {
                    binding.slAll.showLoadFailError(true, 1, Gravity.TOP, ScreenUtil.dpToPx(context, 40f)) { loadFirstPage() }
                }
            }
        }
    }
}
