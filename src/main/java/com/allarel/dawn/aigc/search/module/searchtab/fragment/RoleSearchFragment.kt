package com.allarel.dawn.aigc.search.module.searchtab.fragment

import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.search.adapter.SearchRoleAdapter
import com.allarel.dawn.aigc.search.bean.NpcVos
import com.allarel.dawn.aigc.search.fragment.SearchTabFragment
import com.allarel.dawn.aigc.search.viewholder.RoleItemDecor

class RoleSearchFragment : SearchTabFragment<Any?>() {
    private val adapter by lazy { SearchRoleAdapter() }
    private val idsSet = mutableListOf<String>()

    override fun getFragmentTag(): String = "role"

    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_SEARCH_ROLE_FRAGMENT

    override fun onDataGet(
        more: Boolean,
        data: List<Any?>,
    ) {
        if (more) {
            val rawData = data as List<NpcVos>
            // npcId is the dedupe key. Ids already seen on earlier pages are dropped, and a null
            // npcId never matches since nulls are stored as "".
            val temp = rawData.filter { idsSet.contains(it.npcId).not() }
            idsSet.addAll(temp.map { it.npcId ?: "" })
            adapter.addData(temp)
        } else {
            val rawData = data as List<NpcVos>
            // A fresh result resets the seen ids so nothing from a previous search is filtered
            // out.
            idsSet.clear()
            idsSet.addAll(rawData.map { it.npcId ?: "" })
            adapter.setData(rawData)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addItemDecoration(RoleItemDecor())
        vm.npcState.observe(viewLifecycleOwner, ::handleUIState)
        binding.recyclerView.adapter = adapter
    }

    override fun requestData(
        word: String,
        pageToken: String,
    ) {
        // An empty token is sent as null rather than ""; any other token is passed through
        // unchanged.
        vm.searchRole(word, pageToken.ifEmpty { null })
    }
}
