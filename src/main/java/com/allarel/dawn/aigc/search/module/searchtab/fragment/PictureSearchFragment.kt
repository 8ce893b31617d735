package com.allarel.dawn.aigc.search.module.searchtab.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.search.adapter.SearchVideoAdapter
import com.allarel.dawn.aigc.search.fragment.SearchTabFragment
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

private const val TAG = "PictureSearchFragment"
class PictureSearchFragment : SearchTabFragment<Any?>() {
    /**
     * Lazy so it is built on first use, in onViewCreated; bound to the fragment's own lifecycle
     * because it outlives each view.
     */
    private val adapter by lazy { SearchVideoAdapter(this) }
    private val idsSet = mutableListOf<String>()
    override fun onDataGet(
        more: Boolean,
        data: List<Any?>,
    ) {
        if (more) {
            // On a later page, drop items whose id was already shown. Only earlier pages are
            // checked, and null ids are stored as "", so they never match.
            val filter = data.filter { idsSet.contains((it as FeedMediaModel).id).not() }
            idsSet.addAll(filter.map { (it as FeedMediaModel).id ?: "" })
            adapter.addData(filter as List<FeedMediaModel>)
        } else {
            // A fresh result replaces the list, so the seen ids restart with it.
            idsSet.clear()
            idsSet.addAll(data.map { (it as FeedMediaModel).id ?: "" })
            adapter.setData(data as List<FeedMediaModel>)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addItemDecoration(SearchListDecoration())
        binding.recyclerView.adapter = adapter
        vm.commonSearchLiveData.observe(viewLifecycleOwner, ::handleUIState)
    }

    override fun requestData(
        word: String,
        pageToken: String,
    ) {
        Log.d(TAG, "requestData: $word")
        vm.recordSearch("PIC", word, pageToken)
    }

    override fun getFragmentTag(): String = "picture"

    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_SEARCH_PICTURE_FRAGMENT
}
