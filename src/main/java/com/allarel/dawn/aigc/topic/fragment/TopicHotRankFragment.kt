/*
 * Shows one ranked list of topics, fetched whole by a single request with no paging. onViewCreated
 * gives the adapter the sort type, sets up a vertical list, observes the view model's rank
 * LiveData and then requests the list. Each Success replaces the adapter's data in full. Each
 * failure swaps the content for an error view whose retry repeats the same request.
 */
package com.allarel.dawn.aigc.topic.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.topic.adapter.TopicRankAdapter
import com.allarel.dawn.aigc.topic.databinding.TopicHotRankFragmentBinding
import com.allarel.dawn.aigc.topic.uistate.TopicRankUIState
import com.allarel.dawn.aigc.topic.viewmodel.TopicViewModel

/**
 * @description：热门榜列表. The rank list of one sort type (0 hot, 1 newest), asked for as the
 * topic list's queryType; TopicNewestRankFragment only changes the sort type.
 */
open class TopicHotRankFragment : BaseFragment() {
    private lateinit var binding: TopicHotRankFragmentBinding
    private lateinit var viewModel: TopicViewModel
    private val adapter = TopicRankAdapter()

    /**
     * Returns 0 here; an override changes both the adapter's rankType and the value sent in the
     * request.
     */
    open fun getSortType(): Int {
        return 0
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_TOPIC_RANKING_HOT_FRAGMENT
    }

    /**
     * The factory builds TopicViewModel with its no-arg constructor, so each fragment instance
     * gets its own view model.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = TopicViewModel() as T
        })[TopicViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TopicHotRankFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the adapter is attached, so the first rows already bind with the right rank
        // type.
        adapter.rankType = getSortType()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        viewModel.topicRankLiveData.observe(viewLifecycleOwner) { handleUIState(it) }
        getTopicList()
    }

    private fun getTopicList() {
        // Shows the loading view near the top, offset by 60dp, until an answer arrives.
        binding.slAll.showLoading(Gravity.TOP, ScreenUtil.dpToPx(context, 60f))
        viewModel.getTopicList(getSortType())
    }

    private fun handleUIState(state: TopicRankUIState) {
        when (state) {
            is TopicRankUIState.Success -> {
                binding.slAll.showContent()
                // Clearing before addAll makes each answer replace the list, so a retry or a
                // repeated answer never doubles the rows.
                adapter.data.clear()
                adapter.data.addAll(state.topicList)
                adapter.notifyDataSetChanged()
            }

            is TopicRankUIState.Failed -> {
                // Network errors and other failures get different error views, both retrying
                // through getTopicList.
                if (state.result.isNetworkError()) {
                    binding.slAll.showNetError(true, 1, Gravity.TOP, ScreenUtil.dpToPx(context, 40f)) { getTopicList() }
                } else {
                    binding.slAll.showLoadFailError(true, 1, Gravity.TOP, ScreenUtil.dpToPx(context, 40f)) { getTopicList() }
                }
            }

            else -> {}
        }
    }
}
