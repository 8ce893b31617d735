/*
 * Shows video search results. requestData calls recordSearch with the "VIDEO" type,
 * commonSearchLiveData feeds handleUIState, and onDataGet replaces or appends pages while idsSet
 * filters out videos already shown.
 */
package com.allarel.dawn.aigc.search.module.searchtab.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.search.adapter.SearchVideoAdapter
import com.allarel.dawn.aigc.search.fragment.SearchTabFragment
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

private const val TAG = "VideoSearchFragment"

class VideoSearchFragment : SearchTabFragment<Any>() {
    override fun getFragmentTag(): String = "video"
    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_SEARCH_VIDEO_FRAGMENT
    }

    private val idsSet = mutableListOf<String>()

    /**
     * Created once per fragment by lazy and reused for every view, so loaded videos stay in it
     * when the view is recreated.
     */
    private val adapter by lazy { SearchVideoAdapter(this) }

    /**
     * Casts every element to FeedMediaModel, so an element of any other type throws
     * ClassCastException.
     */
    override fun onDataGet(more: Boolean, data: List<Any>) {
        if (more) {
            val addList = mutableListOf<FeedMediaModel>()

            data.forEach {
                val feedMediaModel = (it as FeedMediaModel)
                if (!idsSet.contains(feedMediaModel.id)) {
                    addList.add(feedMediaModel)
                }
            }
            // Only the ids of newly added videos are recorded. A fresh search rebuilds the whole
            // set in the branch below.
            idsSet.addAll(addList.map { it.id ?: "" })
            adapter.addData(addList)
        } else {
            idsSet.clear()
            idsSet.addAll(data.map { (it as FeedMediaModel).id ?: "" })
            @Suppress("UNCHECKED_CAST")
            adapter.setData(data as List<FeedMediaModel>)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addItemDecoration(SearchListDecoration())
        binding.recyclerView.adapter = adapter
        vm.commonSearchLiveData.observe(viewLifecycleOwner,this::handleUIState)

    }

    override fun requestData(word: String, pageToken: String) {
        Log.d(TAG, "requestData: $word")
        vm.recordSearch("VIDEO", word, pageToken)
    }

}
