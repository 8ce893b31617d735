package com.allarel.dawn.aigc.scene.square.follow

import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.http.bean.safeApiCall
import com.allarel.dawn.aigc.base.http.bean.toNewResource
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.scene.square.entity.RoleFollowData
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The follow feed's pages, the hot roles shown when its first page is empty, and the count of
 * dynamics not seen yet.
 */
class FollowFeedViewModel : BaseNoMVIViewModel() {
    private val http by lazy { createApiService(FollowFeedService::class.java) }

    val newFollowSharedFlow = MutableSharedFlow<NewFollowState>()
    val followEmptySharedFlow = MutableSharedFlow<NewFollowEmptyState>()
    val followUpdateSharedFlow = MutableSharedFlow<NewFollowUpdateState>()

    private var feedJob: Job? = null

    /** A newer request cancels the one in flight, so only the latest page is shown. */
    fun getFollowFeed(fromSort: Long, isLoadMore: Boolean) {
        feedJob?.cancel()
        feedJob = viewModelScope.launch {
            val ret = safeApiCall { http.followFeed(fromSort).toNewResource() }
            if (ret !is Resource.Success) {
                newFollowSharedFlow.emit(NewFollowState.NewFollowStateFailed(ret as Resource.Error, isLoadMore))
                return@launch
            }
            val list = ret.data?.data.orEmpty().toMutableList()
            if (!isLoadMore && list.isEmpty()) {
                getHotRoles(ret.data?.noDataSource == true)
                return@launch
            }
            // The adapter shows an item marked isLast as the footer, and paging stops there.
            if (ret.data?.end == true || list.isEmpty()) list.add(RoleFollowData(isLast = true))
            newFollowSharedFlow.emit(NewFollowState.NewFollowStateSuccess(list, isLoadMore))
        }
    }

    /** HotRoleAdapter shows its first item as the empty-state head and an isLast item as the footer. */
    private suspend fun getHotRoles(noDataSource: Boolean) {
        val ret = safeApiCall { http.hotRoles().toNewResource() }
        val state = if (ret is Resource.Success) {
            val head = marker("{\"noDataSource\":$noDataSource}")
            NewFollowEmptyState.NewFollowStateEmptySuccess(listOf(head) + ret.data.orEmpty() + marker("{\"isLast\":true}"))
        } else NewFollowEmptyState.NewFollowEmptyStateFailed(ret as Resource.Error)
        followEmptySharedFlow.emit(state)
    }

    private fun marker(json: String): QueryHomePageNpsBean = Gson().fromJson(json, QueryHomePageNpsBean::class.java)

    fun getFollowUnReadCount() {
        viewModelScope.launch {
            val ret = safeApiCall { http.unReadCount().toNewResource() }
            val state = if (ret is Resource.Success) {
                NewFollowUpdateState.NewFollowUpdateStateSuccess(ret.data ?: return@launch)
            } else NewFollowUpdateState.NewFollowUpdateStateFailed(ret as Resource.Error)
            followUpdateSharedFlow.emit(state)
        }
    }
}
