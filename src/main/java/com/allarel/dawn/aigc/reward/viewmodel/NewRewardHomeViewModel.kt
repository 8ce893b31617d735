/*
 * Fetches the reward home screen's data (banner, recommendation pages, system tags and top ranks)
 * and publishes each result as a success or failure state on its own SingleLiveData. Each public
 * request method launches a coroutine in viewModelScope, runs its API call through requestResource
 * and posts a state with postValue. requestResource turns every HTTP or business failure into
 * Resource.Error instead of throwing, so the request methods only need to branch on Success or
 * Error. The request methods share no state, so they can be called in any order and any number of
 * times.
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
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.RewardTopRank
import com.allarel.dawn.aigc.reward.SystemRewardTag
import com.allarel.dawn.aigc.reward.http.bean.BannerBean
import com.allarel.dawn.aigc.reward.http.state.BannerState
import com.allarel.dawn.aigc.reward.http.state.HomeRecommendAllState
import com.allarel.dawn.aigc.reward.http.state.HomeRecommendState
import com.allarel.dawn.aigc.reward.http.state.RewardRecommendState
import com.allarel.dawn.aigc.reward.http.state.TopRankState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Response

class NewRewardHomeViewModel : RewardHomeViewModel() {
    /**
     * Fed only by requestRecommendAll, whose success state always carries an empty reward list
     * next to the loaded tags.
     */
    val recommendAllLiveData = SingleLiveData<HomeRecommendAllState>()

    val homeRecommendLiveData = SingleLiveData<HomeRecommendState>()

    val homeRewardTags = mutableListOf<SystemRewardTag>()

    val bannerLiveData = SingleLiveData<BannerState>()

    val topRankLiveData = SingleLiveData<TopRankState>()

    val tabRecommendLiveData = SingleLiveData<RewardRecommendState>()

    fun requestBanner() {
        viewModelScope.launch {
            // A Success whose data is null posts nothing, so observers get no state at all for
            // that call.
            when (val state = requestResource {apiService.requestBanner(REWARD_BANNER_TYPE)}) {
                is Resource.Success -> {
                    state.data?.run {
                        // The beans are put into a new mutable list, so the posted state holds its
                        // own list rather than the response's.
                        val bannerList = mutableListOf<BannerBean>()
                        bannerList.addAll(this)
                        bannerLiveData.postValue(BannerState.BannerSuccess(bannerList))
                    }
                }
                is Resource.Error -> {
                    bannerLiveData.postValue(BannerState.BannerFailed(state))
                }
            }
        }
    }

    /**
     * fromSort is the paging position sent to the server: 0 for the first page, and isLoadMore is
     * passed through so the observer can tell whether to append the page or replace the list.
     */
    fun requestRecommend(categoryID: Int = 0, fromSort: Long = 0, isLoadMore: Boolean = false) {
        Logger.d(TAG, "requestRewardRecommend()    categoryID = $categoryID    isLoadMore = $isLoadMore")
        viewModelScope.launch {
            when (val state = requestResource {apiService.getRecommendList(categoryID, fromSort)}) {
                is Resource.Success -> {
                    val rewardBeans = mutableListOf<RewardBean>()
                    rewardBeans.addAll(state.data?.data ?: mutableListOf())
                    if (!rewardBeans.isNullOrEmpty()) {
                        // The response-level sort value is written onto the last bean of the page,
                        // so it reaches the observer inside the list itself.
                        val lastRewadBean = rewardBeans.last()
                        lastRewadBean.sort = state.data?.sort
                    }
                    // The end marker, a bean with id 0 and isLast set, is appended only when the
                    // page is not empty. For example, end=true with 3 items posts 4 entries, while
                    // end=true with no items posts an empty list.
                    if (state.data?.end == true && !state.data?.data.isNullOrEmpty()) {
                        Logger.d(TAG, "requestRewardRecommend() is end")
                        rewardBeans.add(RewardBean(id = 0L).apply { isLast = true })
                    }

                    val successState = HomeRecommendState.HomeRecommendSuccess(rewardBeans, isLoadMore)
                    homeRecommendLiveData.postValue(successState)
                }
                is Resource.Error -> {
                    val errorState = HomeRecommendState.HomeRecommendFailed(state)
                    homeRecommendLiveData.postValue(errorState)
                }
            }
        }
    }

    fun requestRecommendAll(isFirst: Boolean = false, categoryID: Int = 0, fromID: Int = 0, isFromError: Boolean = false) {
        viewModelScope.launch {
            // Tags are always requested first; when isFromError is true the reward list is then
            // requested as well, one call after the other.
            val tagsState = requestResource { apiService.getSystemTags(0, 1) }

            // when retrying after an error, the reward list has to load as well
            var isListRequestSuccess = false
            if (isFromError) {
                // async is awaited at once, so this runs in sequence with the tag request. Only
                // whether the list call succeeded is kept, and its data is dropped.
                val listJob = async {
                    requestResource { apiService.getRecommendRewardList(categoryID, 0L) }
                }
                if (listJob.await() is Resource.Success) {
                    isListRequestSuccess = true
                }
            }

            // Outcomes: a tag error posts that error; tags that load with isFromError false post
            // success; with isFromError true the state is success only if the list call also
            // succeeded, otherwise failure.
            when (tagsState) {
                is Resource.Success -> {
                    val allTags = mutableListOf<SystemRewardTag>()
                    tagsState.data?.let { allTags.addAll(it) }
                    if (isFromError) {
                        if (isListRequestSuccess) {
                            recommendAllLiveData.postValue(HomeRecommendAllState.RecommentAllSuccess(mutableListOf(), allTags, isFirst))
                        } else {
                            // The failure here is a fresh Resource.Error(), so the list call's own
                            // error details are not passed on.
                            recommendAllLiveData.postValue(HomeRecommendAllState.RecommendAllFailed(Resource.Error(), isFirst))
                        }
                    } else {
                        recommendAllLiveData.postValue(HomeRecommendAllState.RecommentAllSuccess(mutableListOf(), allTags, isFirst))
                    }
                }
                is Resource.Error -> {
                    recommendAllLiveData.postValue(HomeRecommendAllState.RecommendAllFailed(tagsState, isFirst))
                }
            }
        }
    }

    fun requestTabRecommend(categoryID: Int = 0, fromSort: Long = 0, isLoadMore: Boolean = false) {
        Logger.d(TAG, "requestRewardRecommend()    categoryID = $categoryID    isLoadMore = $isLoadMore")
        viewModelScope.launch {
            when (val state = requestResource {apiService.getRecommendRewardList(categoryID, fromSort)}) {
                is Resource.Success -> {
                    val rewardBeans = mutableListOf<RewardBean>()
                    rewardBeans.addAll(state.data?.data ?: mutableListOf())
                    if (!rewardBeans.isNullOrEmpty()) {
                        val lastRewadBean = rewardBeans.last()
                        lastRewadBean.sort = state.data?.sort
                    }
                    // Unlike requestRecommend, the marker is added even for an empty page, so
                    // end=true with no items posts a list holding only the marker.
                    if (state.data?.end == true) {
                        Logger.d(TAG, "requestRewardRecommend() is end")
                        rewardBeans.add(RewardBean(id = 0L).apply { isLast = true })
                    }

                    val successState = RewardRecommendState.RewardRecommendSuccess(rewardBeans, isLoadMore)
                    tabRecommendLiveData.postValue(successState)
                }
                is Resource.Error -> {
                    val errorState = RewardRecommendState.RewardRecommendFailed(state)
                    tabRecommendLiveData.postValue(errorState)
                }
            }
        }
    }

    /**
     * type is echoed in the success state, so one observer can tell REWARD_TOP_RANK (1) results
     * from ANSWER_TOP_RANK (2) results. The failure state does not carry it.
     */
    fun requestTopRank(type: Int = REWARD_TOP_RANK) {
        viewModelScope.launch {
            when (val state = requestResource {apiService.getTopRank(type)}) {
                is Resource.Success -> {
                    state.data?.run {
                        val rankList = mutableListOf<RewardTopRank>()
                        rankList.addAll(this)
                        topRankLiveData.postValue(TopRankState.TopRankSuccess(rankList, type))
                    }
                }
                is Resource.Error -> {
                    topRankLiveData.postValue(TopRankState.TopRankFailed(state))
                }
            }
        }
    }

    // Runs an API call and maps its response into a Resource, reporting failed requests
    private inline fun <T> requestResource(call: () -> Response<ApiResponse<T>>): Resource<T> {
        // The outer catch handles exceptions thrown by call() itself and returns an error without
        // logging it. The inner catch handles failures while reading the response, and logs them.
        return try {
            val response = call()
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (!response.isSuccessful) {
                    // For HTTP 429, the status code and a localized message go in the first two
                    // arguments. Any other HTTP failure passes the status code and message in the
                    // third and fourth.
                    val httpError = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(null, null, response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(httpError.errorCode, url ?: "", httpError.toString())
                    return httpError
                }
                val body = response.body()
                // Business code 0 means success even when data is null. A null body has a null
                // code, so it falls through to the error path.
                if (body?.code == 0) {
                    return Resource.Success(body.data)
                }
                // The broadcast has its own try, so a failure to send it is only printed, and the
                // business error below is still returned.
                try {
                    // code 607: membership has run out
                    if (body?.code == 607) {
                        LocalBroadcastManager.getInstance(AppUtil.context)
                            .sendBroadcast(Intent("intent.member.over.time"))
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                val message = if (body?.code == 429) {
                    getString(R.string.Network_Response_Error_429)
                } else {
                    body?.msg
                }
                // For example, HTTP 200 with body code 607 sends the broadcast and then returns
                // Error(607, body msg, 200), which is logged.
                val apiError = Resource.Error(body?.code, message, response.code())
                StatisticsUtil.httpErrorLogEvent(apiError.errorCode, url ?: "", apiError.toString())
                apiError
            } catch (e: Throwable) {
                val error = Resource.Error(null, null, null, null, e)
                // Cancellations are not logged but are still returned as an error.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            Resource.Error(null, null, null, null, e)
        }
    }

    companion object {
        /**
         * Sent to requestBanner as the banner type; REWARD_TOP_RANK and ANSWER_TOP_RANK are the
         * values accepted by requestTopRank.
         */
        private const val REWARD_BANNER_TYPE = 1
        private const val TAG = "NewRewardHomeViewModel"
        val REWARD_TOP_RANK = 1
        val ANSWER_TOP_RANK = 2
    }
}
