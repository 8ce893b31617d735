/*
 * Narrows the parent role list to roles requested with paidStatus 1 and shown through
 * PayRoleAdapter; both request paths here pass that filter, and a global role-deletion event
 * triggers a fresh first-page request.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.adapter.PayRoleAdapter

/**
 * 付费角色
 */
class PayRoleFragment : PublicRoleFragment() {

    companion object {
        private const val TAG = "PayRoleFragment"
    }
    override fun onLoadMoreData() {
        // Continues from the parent-managed currentPage; with no user loaded, the id falls back to
        // "0".
        viewModel.requestRoleList(userInfo?.id ?: "0", currentPage, 0, true, paidStatus = 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the observer stops with the view; nothing is requested
        // while userInfo is null.
        GlobalLiveManager.roleDeleteLive.observe(viewLifecycleOwner) {
            Logger.d(tag = "PrivacyRoleFragment", msg = "秘藏角色删除刷新")
            userInfo?.let { requestData(it) }
        }
    }

    override fun requestData(userInfo: UserInfo, isShowLoading: Boolean, isLoadMore: Boolean) {
        //初始化页码
        currentPage = 0
        // Always restarts at page 0, unlike onLoadMoreData, and forwards isLoadMore; isShowLoading
        // is not passed on.
        viewModel.requestRoleList(userInfo.id ?: "0", currentPage, paidStatus = 1, isLoadMore = isLoadMore)
    }

    override fun setAdapter() {
        myCreateRoleListAdapter = PayRoleAdapter()
        myCreateRoleListAdapter?.isHome = isHome
        myCreateRoleListAdapter?.fragmentManager = childFragmentManager
        binding.recyclerView.adapter = myCreateRoleListAdapter
    }

}
