/*
 * Loads the followed-users video feed page by page and publishes each result as a one-shot UI
 * state. handleIntent forwards GetPlayList to getPlayList, which launches a coroutine that calls
 * the follow-feed endpoint and folds every outcome into a Resource. On success, the returned
 * cursor is kept in preFc and the items go into cacheFeedList. The cache is replaced on a refresh
 * and appended to on a load-more, then posted whole through feedDataLiveData. A load-more sends
 * the cursor only after an earlier success has stored one; otherwise the request goes out with no
 * paging keys.
 */
package com.allarel.dawn.aigc.videofeed.viewmodel

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseHttpViewModel
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FCData
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.network.ApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class FollowFragmentViewModel : BaseHttpViewModel<VideoPlayUIState, VideoPlayIntent>() {

    /**
     * Set when a request starts and cleared once its result is posted; each new call overwrites
     * it, so it refers to the most recent launch only.
     */
    var getFeedJob: Job? = null
    private var apiService: ApiService =
        createApiService(ApiService::class.java)
    val feedDataLiveData = SingleLiveEvent<VideoPlayUIState>()

    /**
     * Accumulated feed shown to the UI; success states carry this list rather than just the latest
     * page.
     */
    val cacheFeedList = ArrayList<FeedMediaModel>()

    override fun handleIntent(userIntent: VideoPlayIntent) {
        when (userIntent) {
            is VideoPlayIntent.GetPlayList -> getPlayList(userIntent.isLoadMore)
            else -> {

            }
        }
    }

    /**
     * Paging cursor from the last successful response; its lk and mc values become query
     * parameters of the next load-more.
     */
    var preFc: FCData? = null

    fun getPlayList(
        isLoadMore: Boolean = false,
        isPreloadMore: Boolean = false
    ) {
        Log.d(TAG, "getPlayList() isLoadMore = $isLoadMore")
        getFeedJob = viewModelScope.launch {
            // The outer catch covers exceptions thrown by the call itself, including the !! on a
            // null response; these become errors without a statistics event.
            val response = try {
                val map = linkedMapOf<String, String>()
                // A refresh, or a load-more before any success, sends an empty map, which requests
                // the first page.
                if (isLoadMore) {
                    preFc?.let {
                        map[LK_KEY] = "${it.lk}"
                        map[MC_KEY] = "${it.mc}"
                    }
                }
                val httpResponse = apiService.geFollowtFeed(
                    queryMap = map
                )!!
                // Request URL kept only for error statistics; an empty string is logged when it
                // can't be read.
                val url = httpResponse.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (httpResponse.isSuccessful) {
                        val body = httpResponse.body()
                        // Success needs both a 2xx HTTP status and a body code of 0; an HTTP 200
                        // with a missing body or another code is still an error.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // Code 607 means the membership has expired
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // A body code of 429 gets the localized rate-limit text; any other
                            // code keeps the server's msg, which may be null.
                            val errorMsg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, errorMsg, httpResponse.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    } else {
                        // Non-2xx path: status 429 maps to the localized rate-limit message, and
                        // other statuses carry the HTTP status and message.
                        val error = if (httpResponse.code() == 429) {
                            Resource.Error(httpResponse.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, httpResponse.code(), httpResponse.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    // Cancellation still produces an error result but is kept out of the
                    // statistics.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            if (response is Resource.Success) {
                Log.d(TAG, "getPlayList() success isLoadMore = $isLoadMore")
                val feedModel = response.data
                // The new cursor replaces the old one even when null, so the next load-more then
                // sends no paging keys.
                preFc = feedModel?.fc
                // A missing list becomes empty, so a refresh still clears the cache and posts a
                // success state.
                if (feedModel?.feedMediaVOList == null) {
                    feedModel?.feedMediaVOList = arrayListOf()
                }
                feedModel?.feedMediaVOList?.apply {
                    Log.d(TAG, "getPlayList() success feedMediaVOList is not null")
                    // Example: a refresh returning 5 items leaves the cache at 5; a following
                    // load-more with 3 items makes it 8, and the state carries all 8.
                    if (isLoadMore) {
                        cacheFeedList.addAll(this)
                    } else {
                        cacheFeedList.clear()
                        cacheFeedList.addAll(this)
                    }
                    feedDataLiveData.postValue(
                        VideoPlayUIState.GetPlayListSuccess(
                            cacheFeedList,
                            isLoadMore,
                            isPreloadMore = isPreloadMore
                        )
                    )
                }
            } else if (response is Resource.Error) {
                // Only the throwable's cause message is logged; the posted state uses errorMsg,
                // falling back to an empty string.
                val errorMsg = response.throwable?.cause?.message
                Log.d(TAG, "getPlayList() error : $errorMsg")
                feedDataLiveData.postValue(
                    VideoPlayUIState.Failed(
                        response.errorMsg ?: "", isLoadMore, response,
                    )
                )
            }
            getFeedJob = null
        }
    }

    override val mNoneValueIntent: VideoPlayIntent.None =
        VideoPlayIntent.None

    companion object {
        /**
         * Query keys for the paging cursor sent on load-more.
         */
        const val LK_KEY = "lk"
        const val MC_KEY = "mc"
        const val NC_KEY = "nc"
        const val OV_KEY = "ov"
        const val NV_KEY = "nv"
        const val MV_KEY = "mv"
        const val OC_KEY = "oc"
        const val TAG = "FollowFragmentViewModel"
    }
}
