/*
 * Shows user search results with the same flow as the other tabs: requestData calls the view
 * model, and the observed live data reaches handleUIState and then onDataGet, which replaces or
 * appends pages. Loaded users are also kept in users, so each freshly built adapter can be seeded
 * from them before the base setup runs.
 */
package com.allarel.dawn.aigc.search.module.searchtab.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.search.adapter.SearchUserAdapter
import com.allarel.dawn.aigc.search.fragment.SearchTabFragment

private const val TAG = "UserSearchFragment"

class UserSearchFragment : SearchTabFragment<Any>() {


    override fun getFragmentTag(): String = "user"

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_SEARCH_USER_FRAGMENT
    }


    private val idsSet = mutableListOf<String>()

    /**
     * This list outlives the view, unlike the adapter. It is replaced by a fresh search and
     * extended by each appended page.
     */
    private val users = mutableListOf<UserInfo>()

    /**
     * Created in onViewCreated for each new view, so it is bound to that view's lifecycle owner.
     */
    private lateinit var adapter: SearchUserAdapter

    override fun onDataGet(more: Boolean, data: List<Any>) {
        if (more) {
            val addList = mutableListOf<UserInfo>()

            data.forEach {
                val userInfo = it as UserInfo
                if (!idsSet.contains(userInfo.id)) {
                    addList.add(userInfo)
                }
            }
            // A null id is stored as an empty string, so idsSet only ever holds non-null values.
            idsSet.addAll(addList.map { it.id ?: "" })
            users.addAll(addList)
            adapter.addData(addList)
        } else {
            idsSet.clear()
            idsSet.addAll(data.map { (it as UserInfo).id ?: "" })
            users.clear()
            users.addAll(data.map { it as UserInfo })
            @Suppress("UNCHECKED_CAST")
            adapter.setData(data as List<UserInfo>)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SearchUserAdapter(viewLifecycleOwner)
        // Passes a copy of users, which restores results loaded before the view was recreated.
        // Later changes to users do not alter this copy.
        adapter.setData(users.toList())
        super.onViewCreated(view, savedInstanceState)
        vm.userSearchLiveData.observe(viewLifecycleOwner,this::handleUIState)
        binding.recyclerView.adapter = adapter
    }

    override fun requestData(word: String, pageToken: String) {
        Log.d(TAG, "requestData: $word, $pageToken")
        vm.userSearch(word, pageToken)
    }
}
