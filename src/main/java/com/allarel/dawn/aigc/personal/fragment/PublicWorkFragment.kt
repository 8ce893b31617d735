/*
 * Pages a user's records through the inherited view model, passing type argument 0 to
 * requestRecordV2 and showing them with a PublicRecordAdapter. A request shows a loading indicator
 * only when the host activity is MyRoleDynamicListActivity.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.util.Log
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.activity.MyRoleDynamicListActivity
import com.allarel.dawn.aigc.personal.adapter.PublicRecordAdapter

class PublicWorkFragment : FavoriateFragment() {
    //发表作品角色
    companion object {
        private const val TAG = "PublicWorkFragment"
    }

    /**
     * Load-more passes true and the held page; the user id falls back to "0".
     */
    override fun onLoadMoreData() {
        Log.d(TAG, "onLoadMoreData()  queryType = AuthorViewModel.PRIVACY_RECORD_TYPE")
        viewModel.requestRecordV2(
            userInfo?.id ?: "0",
            currentPage,
            0,
            0,
            true
        )
    }

    override fun requestData(userInfo: UserInfo, isShowLoading: Boolean, isLoadMore: Boolean) {
        Log.d(TAG, "requestData() queryType = AuthorViewModel.PRIVACY_RECORD_TYPE")
        // Both conditions are required: a request with isShowLoading true in any other host shows
        // no loading indicator.
        if (isShowLoading && activity is MyRoleDynamicListActivity) {
            showLoading()
        }
        // currentPage is sent as held; this method does not reset it, so any reset has to happen
        // before the call.
        viewModel.requestRecordV2(
            userInfo.id ?: "0",
            currentPage,
            0,
            0,
            isLoadMore
        )
    }

    override fun setAdapter() {
        adapter = PublicRecordAdapter(isHome)
        binding.recyclerView.adapter = adapter
    }
}
