/*
 * Lists the user's private roles in a paged recycler view, reusing the parent's view model and
 * paging but attaching a PrivacyRoleAdapter. A full reload always starts again at page 0. Besides
 * any call from the base class, a reload runs when a role-created bus event or a role-deletion
 * live value arrives while the view exists.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.adapter.PrivacyRoleAdapter
import com.jeremyliao.liveeventbus.LiveEventBus

class PrivacyRoleFragment : PublicRoleFragment() {
    //私人角色

    companion object {
        private const val TAG = "PrivacyRoleFragment"
    }

    override fun onLoadMoreData() {
        // Continues from the held page without resetting it; the load-more flag is always true,
        // and a missing user id becomes "0".
        viewModel.requestRoleList(userInfo?.id ?: "0", currentPage, 0, true, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed;
        // each reloads only if userInfo is already set, otherwise the event is dropped.
        LiveEventBus.get<String>("create_role_success").observe(viewLifecycleOwner) {
            userInfo?.let { userInfo ->
                requestData(userInfo)
            }
        }
        GlobalLiveManager.roleDeleteLive.observe(viewLifecycleOwner) { _: String ->
            Logger.d(TAG, "私密角色删除刷新")
            userInfo?.let { userInfo ->
                requestData(userInfo)
            }
        }
    }

    override fun requestData(userInfo: UserInfo, isShowLoading: Boolean, isLoadMore: Boolean) {
        // Reset before the request so a reload asks for page 0 rather than the next page;
        // isShowLoading is not used here.
        currentPage = 0
        viewModel.requestRoleList(
            userInfo.id ?: "0",
            currentPage,
            0,
            isLoadMore,
            0
        )
    }

    override fun setAdapter() {
        // isHome and the child fragment manager are copied into the adapter before it is attached
        // to the list.
        myCreateRoleListAdapter = PrivacyRoleAdapter()
        myCreateRoleListAdapter?.isHome = isHome
        myCreateRoleListAdapter?.fragmentManager = childFragmentManager
        binding.recyclerView.adapter = myCreateRoleListAdapter
    }
}
