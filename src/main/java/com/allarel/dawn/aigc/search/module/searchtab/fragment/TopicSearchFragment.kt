/*
 * Shows topic search results in a list. requestData asks the view model for a word and page token,
 * topicSearchLiveData is passed to handleUIState, and onDataGet either replaces the list or
 * appends a page. idsSet holds the ids already shown, so appended pages skip repeats.
 */
package com.allarel.dawn.aigc.search.module.searchtab.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.search.adapter.TopicSearchAdapter
import com.allarel.dawn.aigc.search.bean.TopicInfo
import com.allarel.dawn.aigc.search.fragment.SearchTabFragment

private const val TAG = "TopicSearchFragment"

class TopicSearchFragment : SearchTabFragment<Any>() {

    override fun getFragmentTag(): String = "topic"

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_SEARCH_TOPIC_FRAGMENT
    }

    private val idsSet = mutableListOf<String>()


    private lateinit var adapter : TopicSearchAdapter

    /**
     * When more is false, the page replaces everything and idsSet is rebuilt from it. Otherwise,
     * only topics whose id is not yet in idsSet are appended. Example: with ids a and b shown, an
     * incoming page of b and c appends only c, leaving a, b and c.
     */
    override fun onDataGet(more: Boolean, data: List<Any>) {
        if (more) {
            val addList = mutableListOf<TopicInfo>()

            data.forEach {
                val topicInfo = it as TopicInfo
                if (!idsSet.contains(topicInfo.id)) {
                    addList.add(topicInfo)
                }
            }
            idsSet.addAll(addList.map { it.id })
            adapter.addData(addList)
        } else {
            idsSet.clear()
            idsSet.addAll(data.map { (it as TopicInfo).id })
            @Suppress("UNCHECKED_CAST")
            adapter.setData(data as List<TopicInfo>)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.topicSearchLiveData.observe(viewLifecycleOwner,this::handleUIState)
        adapter = TopicSearchAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun requestData(word: String, pageToken: String) {
        Log.d(TAG, "requestData: $word, $pageToken")
        vm.topicSearch(word, pageToken)
    }
}
