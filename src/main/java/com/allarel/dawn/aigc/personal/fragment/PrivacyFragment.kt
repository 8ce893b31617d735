/*
 * Lists a user's privacy records by reusing FavoriateFragment's paging and list, with
 * PrivacyRecordAdapter in place of its adapter. Both the first request and load-more call
 * requestRecordV2 with the same fixed arguments 0 and 2; a missing user id is sent as "0".
 */
package com.allarel.dawn.aigc.personal.fragment

import android.os.Bundle
import android.util.Log
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.adapter.PrivacyRecordAdapter

class PrivacyFragment : FavoriateFragment() {
  companion object {
    private const val TAG = "PrivacyFragment"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Each roleDynamicCreate event resets paging to page 1 and reloads the list without a loading
    // indicator, but only once userInfo is set.
    GlobalLiveManager.roleDynamicCreate.observe(this) { _ ->
      currentPage = 1
      userInfo?.let {
        requestData(it, false)
      }
    }
  }

  override fun onLoadMoreData() {
    Log.d(TAG, "onLoadMoreData()  queryType = AuthorViewModel.PRIVACY_RECORD_TYPE")
    // Load-more always passes true as the last flag and uses the current value of currentPage.
    viewModel.requestRecordV2(userInfo?.id ?: "0", currentPage, 0, 2, true)
  }

  override fun requestData(userInfo: UserInfo, isShowLoading: Boolean, isLoadMore: Boolean) {
    Log.d(TAG, "requestData() queryType = AuthorViewModel.PRIVACY_RECORD_TYPE")
    viewModel.requestRecordV2(userInfo.id ?: "0", currentPage, 0, 2, isLoadMore)
  }

  override fun setAdapter() {
    adapter = PrivacyRecordAdapter(isHome)
    binding.recyclerView.adapter = adapter
  }
}
