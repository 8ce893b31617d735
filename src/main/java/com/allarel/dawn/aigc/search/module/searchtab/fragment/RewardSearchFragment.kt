package com.allarel.dawn.aigc.search.module.searchtab.fragment

import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.search.adapter.RewardAdapter
import com.allarel.dawn.aigc.search.bean.RewardInfo
import com.allarel.dawn.aigc.search.fragment.SearchTabFragment
import com.allarel.dawn.aigc.search.viewholder.RewardItemDecor

class RewardSearchFragment : SearchTabFragment<Any?>() {
    private val adapter by lazy { RewardAdapter(this) }
    private val idsSet = mutableListOf<String>()

    override fun onDataGet(
        more: Boolean,
        data: List<Any?>,
    ) {
        if (more) {
            val rawData = data as List<RewardInfo>
            // Skip ids already listed on earlier pages; repeats within this page itself still
            // pass.
            val temp = rawData.filter { idsSet.contains(it.id).not() }
            idsSet.addAll(temp.map { it.id ?: "" })
            adapter.addData(temp)
        } else {
            val rawData = data as List<RewardInfo>
            // A fresh result: clear the seen ids before recording this page's.
            idsSet.clear()
            idsSet.addAll(rawData.map { it.id ?: "" })
            adapter.setData(rawData)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addItemDecoration(RewardItemDecor())
        vm.rewardLiveData.observe(viewLifecycleOwner, ::handleUIState)
        binding.recyclerView.adapter = adapter
    }

    override fun requestData(
        word: String,
        pageToken: String,
    ) {
        // The token is numeric here. An empty or non-numeric token becomes 0, so "" and "abc" both
        // request 0, while "20" requests 20.
        vm.searchReward(word, pageToken.toLongOrNull() ?: 0L)
    }

    override fun getFragmentTag(): String = "reward"

    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_SEARCH_REWARD_FRAGMENT
}
