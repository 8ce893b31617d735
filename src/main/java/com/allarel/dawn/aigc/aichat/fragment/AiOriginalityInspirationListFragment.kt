/*
 * Pages through inspirations by filling the RecordListFragment hooks. ask forwards the page number
 * to the shared view model. pageOf and failed react only to the inspiration-history states, so any
 * other AiHistoryUIState leaves the list as it is. show fills the adapter's data, and rows() reads
 * it back for the base class's empty and error views.
 */
package com.allarel.dawn.aigc.aichat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.allarel.dawn.aigc.aichat.adapter.AiInspirationHistoryListAdapter
import com.allarel.dawn.aigc.aichat.databinding.FragmentAiChatbotHistoryListBinding
import com.allarel.dawn.aigc.aichat.http.AiInspirationBean
import com.allarel.dawn.aigc.aichat.vm.AiHistoryUIState
import com.allarel.dawn.aigc.aichat.vm.AiHistoryViewModel

/**
 * A tab of the originality list (AiOriginalityListActivity): the user's inspirations from the server,
 * a page at a time; pull to refresh, scroll on for the next page.
 */
class AiOriginalityInspirationListFragment : RecordListFragment<AiHistoryUIState, AiInspirationBean>() {
    /**
     * The view model is scoped to this fragment, and its aiHistoryData is the LiveData handed to
     * bindList.
     */
    private val vm: AiHistoryViewModel by viewModels()
    private val adapter = AiInspirationHistoryListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAiChatbotHistoryListBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = FragmentAiChatbotHistoryListBinding.bind(view)
        bindList(b.recyclerView, b.smartResfreshLayout, b.slAll, adapter, vm.aiHistoryData)
    }

    override fun rows(): List<AiInspirationBean> = adapter.data

    override fun show(list: List<AiInspirationBean>, more: Boolean) = adapter.setDataList(list, more)

    /**
     * A null isEnd is treated as not the last page.
     */
    override fun pageOf(state: AiHistoryUIState) =
        (state as? AiHistoryUIState.AiInspirationHistorySuccess)?.let { it.data to (it.isEnd == true) }

    override fun failed(state: AiHistoryUIState) = state is AiHistoryUIState.AiInspirationHistoryFailed

    /**
     * Page 0 is asked for on the first load and on each refresh, then 1, 2 and so on as the user
     * scrolls.
     */
    override fun ask(page: Int) = vm.getAiInspirationRecords(page)
}
