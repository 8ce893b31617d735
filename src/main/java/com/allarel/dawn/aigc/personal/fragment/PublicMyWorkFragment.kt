/*
 * Pages one user's published works through the inherited view model, passing type argument 1 to
 * requestRecordV2 and showing the results with a PublicRecordAdapter.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.util.Log
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.adapter.PublicRecordAdapter

class PublicMyWorkFragment : FavoriateFragment() {
    //发表作品
    companion object {
        private const val TAG = "PublicWorkFragment"
    }

    /**
     * Load-more always passes true as the last flag; a missing user id becomes "0".
     */
    override fun onLoadMoreData() {
        Log.d(TAG, "onLoadMoreData()  queryType = AuthorViewModel.PRIVACY_RECORD_TYPE")
        viewModel.requestRecordV2(
            userInfo?.id ?: "0",
            currentPage,
            1,
            0,
            true
        )
    }

    /**
     * Unlike PrivacyRoleFragment, currentPage is not reset here, so the request uses whatever page
     * is held; isShowLoading is ignored.
     */
    override fun requestData(userInfo: UserInfo, isShowLoading: Boolean, isLoadMore: Boolean) {
        Log.d(TAG, "requestData() queryType = AuthorViewModel.PRIVACY_RECORD_TYPE")
        viewModel.requestRecordV2(
            userInfo.id ?: "0",
            currentPage,
            1,
            0,
            isLoadMore
        )
    }

    override fun setAdapter() {
        adapter = PublicRecordAdapter(isHome)
        binding.recyclerView.adapter = adapter
    }
}
