/*
 * Search tab page that shows composite results in one recycler list. requestData asks the view
 * model for results for a word and page token. While the view exists, results posted to
 * complexLiveData go to the inherited handleUIState. The host registers user and NPC "more"
 * actions through setOnMoreClick, and goUserTab and goNpcTab run them.
 */
package com.allarel.dawn.aigc.search.module.searchtab.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.search.adapter.SearchComposeAdapter
import com.allarel.dawn.aigc.search.fragment.SearchTabFragment
import com.allarel.dawn.aigc.search.state.ComplexData

private const val TAG = "CompositeSearchFragment"

class CompositeSearchFragment : SearchTabFragment<ComplexData>() {

    private var onUserMoreClick: (() -> Unit)? = null
    private var onNpcMoreClick: (() -> Unit)? = null

    /**
     * Created on first use and bound to this fragment.
     */
    private val adapter: SearchComposeAdapter by lazy {
        SearchComposeAdapter(this)
    }

    /**
     * When more is true, a further page is appended to the adapter; otherwise its contents are
     * replaced.
     */
    override fun onDataGet(more: Boolean, data: List<ComplexData>) {
        if (more) {
            adapter.addData(data)
        } else {
            adapter.setData(data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner so updates stop once the view is destroyed.
        vm.complexLiveData.observe(viewLifecycleOwner, this::handleUIState)
        binding.recyclerView.addItemDecoration(SearchListDecoration())
        binding.recyclerView.adapter = adapter
    }

    override fun getFragmentTag(): String {
        return "composite"
    }

    fun setOnMoreClick(userMore: () -> Unit, npcMore: () -> Unit) {
        onUserMoreClick = userMore
        onNpcMoreClick = npcMore
    }

    /**
     * Does nothing if setOnMoreClick has not been called yet.
     */
    fun goUserTab() {
        onUserMoreClick?.invoke()
    }

    fun goNpcTab() {
        onNpcMoreClick?.invoke()
    }

    override fun requestData(word: String, pageToken: String) {
        Log.d(TAG, "requestData: $word")
        vm.reqComplex(word, pageToken)
    }

    override fun getStatisticPageId() = PageIds.PAGE_ID_SEARCH_COMPOSITE_FRAGMENT

}
