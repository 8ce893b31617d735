/*
 * Role list fragment that reuses PublicRoleFragment's paging, view model and loading UI, but shows
 * entries through AllRoleAdapter. Its requestData always starts again from the first page. It
 * reloads the list when a role-created event arrives on LiveEventBus or the global role-delete
 * LiveData fires. Both observers are bound to viewLifecycleOwner and do nothing while userInfo is
 * null.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.os.Bundle
import android.view.View

import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.adapter.AllRoleAdapter
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 *
 * 所有角色
 */

class AllRoleFragment : PublicRoleFragment() {

    companion object {
        private const val TAG = "AllRoleFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 监听创建成功的状态
        LiveEventBus.get<String>("create_role_success")
            .observe(viewLifecycleOwner) {
                userInfo?.let { requestData(it) }
            }

        GlobalLiveManager.roleDeleteLive.observe(viewLifecycleOwner) {
            Logger.d(TAG, "所有角色删除刷新")
            userInfo?.let { requestData(it) }
        }
    }

    override fun requestData(userInfo: UserInfo, isShowLoading: Boolean, isLoadMore: Boolean) {
        // Resetting to page 0 makes every refresh start over, while onLoadMoreData leaves
        // currentPage as it is and sends it with isLoadMore set to true.
        currentPage = 0
        if (isShowLoading) {
            showCenterLoading()
        }
        // A missing user id falls back to the string "0".
        viewModel.requestRoleList(
            userInfo.id ?: "0",
            currentPage,
            isLoadMore = isLoadMore
        )
    }

    override fun onLoadMoreData() {
        viewModel.requestRoleList(userInfo?.id ?: "0", currentPage, isLoadMore = true)
    }

    override fun setAdapter() {
        // 创建所有角色的列表
        myCreateRoleListAdapter = AllRoleAdapter()
        myCreateRoleListAdapter?.fragmentManager = childFragmentManager
        myCreateRoleListAdapter?.isHome = isHome
        binding.recyclerView.adapter = myCreateRoleListAdapter
    }

}
