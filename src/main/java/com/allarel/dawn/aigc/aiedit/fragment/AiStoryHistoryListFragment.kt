package com.allarel.dawn.aigc.aiedit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.allarel.dawn.aigc.aiedit.adapter.AiStoryHistoryListAdapter
import com.allarel.dawn.aigc.aiedit.databinding.FragmentHistoryListBinding
import com.allarel.dawn.aigc.aiedit.http.StoryBean
import com.allarel.dawn.aigc.aiedit.vm.AiHistoryUIState
import com.allarel.dawn.aigc.aiedit.vm.AiHistoryViewModel
import com.allarel.dawn.aigc.aichat.fragment.RecordListFragment

/**
 * The story tab of the AI edit history (AiEditHistoryListActivity): the user's stories from the
 * server, a page at a time; pull to refresh, scroll on for the next page, a tap opens the detail.
 */
class AiStoryHistoryListFragment : RecordListFragment<AiHistoryUIState, StoryBean>() {
    private val vm: AiHistoryViewModel by viewModels()
    private val adapter = AiStoryHistoryListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHistoryListBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = FragmentHistoryListBinding.bind(view)
        bindList(b.recyclerView, b.smartResfreshLayout, b.slAll, adapter, vm.aiHistoryData)
    }

    override fun rows(): List<StoryBean> = adapter.data

    override fun show(list: List<StoryBean>, more: Boolean) = adapter.setDataList(list, more)

    override fun pageOf(state: AiHistoryUIState) =
        (state as? AiHistoryUIState.StoryHistorySuccess)?.let { it.data to (it.isEnd == true) }

    override fun failed(state: AiHistoryUIState) = state is AiHistoryUIState.StoryHistoryFailed

    override fun ask(page: Int) = vm.getStoryRecords(page)
}
