package com.allarel.dawn.aigc.aiedit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.aiedit.adapter.AiInspirationHistoryListAdapter
import com.allarel.dawn.aigc.aiedit.databinding.FragmentHistoryListBinding
import com.allarel.dawn.aigc.aiedit.vm.AiHistoryUIState
import com.allarel.dawn.aigc.aiedit.vm.AiHistoryViewModel
import com.allarel.dawn.aigc.base.BaseFragment

/**
 * The inspiration tab of the AI edit history (AiEditHistoryListActivity): the user's inspirations from
 * the server, a page at a time; pull to refresh, scroll on for the next page, a tap opens the detail.
 */
class AiInspirationHistoryListFragment : BaseFragment() {
    private var binding: FragmentHistoryListBinding? = null
    private val vm: AiHistoryViewModel by viewModels()
    private val adapter = AiInspirationHistoryListAdapter()
    private var page = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHistoryListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = adapter
        b.smartResfreshLayout.setOnRefreshListener { requestData(false) }
        b.smartResfreshLayout.setOnLoadMoreListener { requestData(true) }
        vm.aiHistoryData.observe(viewLifecycleOwner) { state ->
            b.smartResfreshLayout.finishRefresh()
            b.smartResfreshLayout.finishLoadMore()
            when (state) {
                is AiHistoryUIState.AiInspirationHistorySuccess -> {
                    adapter.setDataList(state.data, page > 0)
                    b.smartResfreshLayout.setNoMoreData(state.isEnd == true)
                    if (adapter.data.isEmpty()) b.slAll.showEmpty() else b.slAll.showContent()
                }
                is AiHistoryUIState.AiInspirationHistoryFailed ->
                    if (adapter.data.isEmpty()) b.slAll.showError(isShowButton = true) { requestData(false) }
                else -> {}
            }
        }
        b.slAll.showLoading()
        requestData(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The first page again (more = false) or the next one. */
    fun requestData(more: Boolean) {
        page = if (more) page + 1 else 0
        vm.getAiInspirationRecords(page)
    }

    /** Back on the list: an empty list asks again. */
    fun isDataEmptyToRefresh() {
        if (adapter.data.isEmpty()) requestData(false)
    }
}
