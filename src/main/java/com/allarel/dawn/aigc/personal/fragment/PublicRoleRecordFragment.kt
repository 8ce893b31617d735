/*
 * Pages a user's role-theme records from the inherited view model, passing type argument 2 to
 * requestRecordV2. It reports a statistics page id chosen by isHome, and gives its adapter the
 * child fragment manager.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.util.Log
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.adapter.PublicRecordAdapter

class PublicRoleRecordFragment() : FavoriateFragment() {
    //角色主题记录

    companion object {
        private const val TAG = "PublicRoleRecordFragment"
    }

    /**
     * Load-more continues from the held page with true as the last flag; a missing user id becomes
     * "0".
     */
    override fun onLoadMoreData() {
        Log.d(TAG, "onLoadMoreData()  queryType = AuthorViewModel.PRIVACY_RECORD_TYPE")
        viewModel.requestRecordV2(
            userInfo?.id ?: "0",
            currentPage,
            2,
            0,
            true
        )
    }

    /**
     * currentPage is sent as held, not reset, and isShowLoading is unused.
     */
    override fun requestData(userInfo: UserInfo, isShowLoading: Boolean, isLoadMore: Boolean) {
        Log.d(TAG, "requestData() queryType = AuthorViewModel.PRIVACY_RECORD_TYPE")
        viewModel.requestRecordV2(
            userInfo.id ?: "0",
            currentPage,
            2,
            0,
            isLoadMore
        )
    }

    /**
     * isHome true selects the main-page id; false selects the visitor-page id.
     */
    override fun getStatisticPageId(): Int = if (isHome) PageIds.PAGE_ID_USER_MAIN_OPUS_ACTIVITY else PageIds.PAGE_ID_USER_VISITOR_OPUS_ACTIVITY

    override fun setAdapter() {
        adapter = PublicRecordAdapter(isHome)
        // Unlike PublicMyWorkFragment, the adapter here receives childFragmentManager before it is
        // attached.
        adapter?.fragmentManager = childFragmentManager
        binding.recyclerView.adapter = adapter
    }
}
