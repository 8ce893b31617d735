/*
 * Loads the reward home screen's data: recommended rewards, a combined reward list plus system
 * tags, and paged reward lists. Each outcome is posted as a state object on its own
 * SingleLiveData. Every request launches a coroutine in viewModelScope and goes through
 * fetchResource, which maps a Retrofit Response wrapping ApiResponse to Resource.Success or
 * Resource.Error. The recommend and paged paths copy the response's sort value onto the last item.
 * When the server reports the end of the data, all three paths append a bean flagged isLast.
 * rewardTags is shared state that is replaced only by a non-empty tag response.
 */
package com.allarel.dawn.aigc.reward.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveData
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.SystemRewardTag
import com.allarel.dawn.aigc.reward.http.api.IRewardHome
import com.allarel.dawn.aigc.reward.http.state.RewardAllState
import com.allarel.dawn.aigc.reward.http.state.RewardRecommendState
import com.allarel.dawn.aigc.reward.http.state.RewardState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Response

open class RewardHomeViewModel : BaseNoMVIViewModel() {

    /**
     * Built on first access, so no service is created until a request method runs.
     */
    val apiService: IRewardHome by lazy {
        createApiService(IRewardHome::class.java)
    }

    val rewardRecommendLiveData = SingleLiveData<RewardRecommendState>()
    val rewardAllLiveData = SingleLiveData<RewardAllState>()
    val rewardLiveData = SingleLiveData<RewardState>()

    /**
     * Keeps the last non-empty tag list; an empty or failed tag response leaves the previous tags
     * in place.
     */
    val rewardTags = mutableListOf<SystemRewardTag>()

    private var isRecommendEmpty = true
    private var isRewardEmpty = true

    fun requestRewardRecommend(
        categoryID: Int = RECOMMEND_DEFAULT_CATAGORY,
        fromSort: Long = 0,
        isLoadMore: Boolean = false
    ) {
        Logger.d(TAG, "requestRewardRecommend()    categoryID = $categoryID    isLoadMore = $isLoadMore")
        viewModelScope.launch {
            // fromSort is forwarded unchanged, and it defaults to 0 for the first page.
            when(val result = fetchResource { apiService.getRecommendRewardList(categoryID, fromSort) }) {
                is Resource.Success -> {
                    val rewardList = mutableListOf<RewardBean>()
                    result.data?.let {
                        it.data?.let { data ->
                            if (data.isNotEmpty()) {
                                data.forEach { reward ->
                                    if (reward.hotOffer != null) {
                                        rewardList.add(reward)
                                    }
                                }
                                if (rewardList.isNotEmpty()) {
                                    // The page's sort value rides on the last kept item, so it is
                                    // lost when the filter keeps nothing.
                                    rewardList.last().sort = it.sort
                                }
                            }
                        }
                        // An empty page (or one fully filtered out) with end set gets no marker,
                        // so the observer receives an empty list with no end flag.
                        if (it.end && rewardList.isNotEmpty()) {
                            Logger.d(TAG, "requestRewardRecommend() is end")
                            rewardList.add(RewardBean(null, null, null, null, null, null, 0L).apply { isLast = true })
                        }
                    }
                    // Posted even when the body or its data is null, yielding an empty success
                    // list.
                    rewardRecommendLiveData.postValue(RewardRecommendState.RewardRecommendSuccess(rewardList, isLoadMore))
                }
                is Resource.Error -> {
                    rewardRecommendLiveData.postValue(RewardRecommendState.RewardRecommendFailed(result))
                }
            }
        }
    }

    fun requestRewardAll(
        isFirst: Boolean = false,
        categoryID: Int = REWARD_DEFAULT_CATAGORY,
        orderType: Int = HOT_ORDER_TYPE,
        fromSort: Long = 0,
        genreType: Int = GENRE_ALL_TYPE
    ) {
        viewModelScope.launch {
            // Both requests start before either await, so the list and tag calls run concurrently;
            // the tag call always uses the fixed arguments 0 and 1.
            val listDeferred = async {
                fetchResource { apiService.getRewardList(categoryID, orderType, genreType, fromSort) }
            }
            val tagDeferred = async {
                fetchResource { apiService.getSystemTags(0, 1) }
            }
            val listResult = listDeferred.await()
            val tagResult = tagDeferred.await()
            // Picks one of four states from the two results: both succeeded, only the list, only
            // the tags, or the list failed.
            val uiState = if (listResult is Resource.Success && tagResult is Resource.Success) {
                // 成功获取数据
                val rewardList = mutableListOf<RewardBean>()
                listResult.data?.let {
                    it.data?.let { data ->
                        if (data.isNotEmpty()) {
                            rewardList.addAll(data)
                            // At the end of the data, the real last item is flagged isDataLast.
                            // The marker here is a copy of the first item with isLast set, unlike
                            // the empty bean used by the other two request methods.
                            if (it.end) {
                                rewardList.lastOrNull()?.isDataLast = true
                                rewardList.add(data[0].copy().apply { isLast = true })
                            }
                        }
                    }
                }
                tagResult.data?.let {
                    if (it.isNotEmpty()) {
                        rewardTags.clear()
                        rewardTags.addAll(it)
                    }
                }
                // Passes tagResult.data as received, even when it is empty and rewardTags was left
                // unchanged.
                RewardAllState.RewardAllSuccess(rewardList, tagResult.data, isFirst)
            } else if (listResult is Resource.Success && tagResult is Resource.Error) {
                // 只获取到瀑布流的数据
                val rewardList = mutableListOf<RewardBean>()
                // The list-only path appends no end marker and sets no isDataLast, even when the
                // server reports the end.
                listResult.data?.let {
                    it.data?.let { data ->
                        rewardList.addAll(data)
                    }
                }
                RewardAllState.RewardAllSuccess(rewardList, null, isFirst)
            } else if (listResult is Resource.Error && tagResult is Resource.Success) {
                // 只获取到标签的数据
                tagResult.data?.let {
                    if (it.isNotEmpty()) {
                        rewardTags.clear()
                        rewardTags.addAll(it)
                    }
                }
                RewardAllState.RewardListFailed(listResult, tagResult.data, isFirst)
            } else {
                // Reached whenever the list request did not succeed, whatever the tag result was;
                // a tag error in this branch is dropped.
                RewardAllState.RewardAllFailed(listResult as Resource.Error, isFirst)
            }
            rewardAllLiveData.postValue(uiState)
        }
    }

    /**
     * fromSort has no default, so every caller must supply the paging cursor.
     */
    fun requestReward(
        categoryID: Int = REWARD_DEFAULT_CATAGORY,
        orderType: Int = HOT_ORDER_TYPE,
        fromSort: Long,
        isLoadMore: Boolean = false,
        isTabChange: Boolean = false,
        genreType: Int = GENRE_ALL_TYPE
    ) {
        Logger.d(TAG, "requestReward()  categoryID = $categoryID   orderType = $orderType   isLoadMore = $isLoadMore   isTabChange = $isTabChange")
        viewModelScope.launch {
            val result = fetchResource { apiService.getRewardList(categoryID, orderType, genreType, fromSort) }
            if (isTabChange) {
                isRewardEmpty = true
            }
            when (result) {
                is Resource.Success -> {
                    val rewardList = mutableListOf<RewardBean>()
                    result.data?.let {
                        it.data?.let { dataList ->
                            if (dataList.isNotEmpty()) {
                                rewardList.addAll(dataList)
                                // The last item carries the response's sort value, matching the
                                // recommend path.
                                rewardList.last().sort = it.sort
                                isRewardEmpty = false
                            }
                        }
                        // The end marker is added only for a non-empty page; the previous last
                        // item is flagged isDataLast first, so a 10-item final page posts 11
                        // beans.
                        if (it.data != null && it.data.isNotEmpty() && it.end) {
                            Logger.d(TAG, "requestReward() is end")
                            rewardList.lastOrNull()?.isDataLast = true
                            rewardList.add(RewardBean(null, null, null, null, null, null, 0L).apply { isLast = true })
                        }
                    }
                    // isLoadMore and isTabChange are passed through so the observer can decide
                    // whether to append or replace.
                    rewardLiveData.postValue(RewardState.RewardSuccess(rewardList, isLoadMore, isTabChange))
                }
                is Resource.Error -> {
                    rewardLiveData.postValue(RewardState.RewardFailed(result))
                }
            }

        }
    }

    /**
     * Runs the request and maps the response to a [Resource], broadcasting membership expiry
     * (code 607) and reporting failures to statistics.
     */
    private suspend fun <T> fetchResource(request: suspend () -> Response<ApiResponse<T>>): Resource<T> {
        return try {
            val response = request()
            // Read before the inner try so that every error path can log the request URL; a null
            // anywhere in the chain is logged as an empty string.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    // Only application code 0 counts as success; body.data may still be null and
                    // is passed through as is.
                    if (body != null && body.code == 0) {
                        return Resource.Success(body.data)
                    }
                    try {
                        // Application code 607 triggers a local broadcast. It is wrapped in its
                        // own try so that a broadcast failure still lets the error be built and
                        // logged.
                        if (body?.code == 607) {
                            LocalBroadcastManager.getInstance(AppUtil.getContext())
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    // Code 429 replaces the server message with a localized string; any other code
                    // keeps body.msg, which may be null.
                    val message = if (body?.code == 429) {
                        getString(R.string.Network_Response_Error_429)
                    } else {
                        body?.msg
                    }
                    // Carries the application code, message and HTTP status; an HTTP 200 with code
                    // 5 becomes an error with codes 5 and 200.
                    val error = Resource.Error(body?.code, message, response.code())
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                } else {
                    // HTTP-level failures carry only the status code; 429 gets the localized
                    // message, and any other status gets the HTTP reason phrase.
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(null, null, response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                }
            } catch (e: Throwable) {
                val error = Resource.Error(null, null, null, null, e)
                // Cancellations still come back as an error but are not reported to statistics.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Exceptions thrown by the request call itself, before any response exists, are
            // returned as errors without a statistics event.
            Resource.Error(null, null, null, null, e)
        }
    }

    companion object {
        private const val TAG = "RewardHomeViewModel"
        const val RECOMMEND_DEFAULT_CATAGORY = 0
        const val REWARD_DEFAULT_CATAGORY = 0

        const val DEFAULT_ORDER_TYPE = 0
        /**
         * HOT_ORDER_TYPE, not DEFAULT_ORDER_TYPE, is the default orderType for requestRewardAll
         * and requestReward.
         */
        const val HOT_ORDER_TYPE = 1
        const val LAST_ORDER_TYPE = 2

        const val GENRE_ALL_TYPE = 0// 1 文字、2 图片、3视频
        const val GENRE_STORY_TYPE = 1
        const val GENRE_PICTURE_TYPE = 2
        const val GENRE_VIDEO_TYPE = 3
    }

}
