/*
 * Loads one page of reward search results for keyword, continuing from cursor, and publishes the
 * outcome to the view model's rewardLiveData as a SearchState. invoke calls fetchReward first and
 * then maps the result. fetchReward follows a convention in which body code 0 means success, and
 * it logs errors and broadcasts on code 607. invoke maps an empty result to Empty, a non-empty
 * list to Success and everything else to Error. Each state is tagged with whether this was a
 * load-more request.
 */
package com.allarel.dawn.aigc.search.model

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.search.bean.RewardResp
import com.allarel.dawn.aigc.search.state.SearchState
import java.util.concurrent.CancellationException

class FetchRewardLambda(
    private val cursor: Long?,
    private val model: SearchViewModel,
    private val keyword:String
) {

    suspend operator fun invoke() {
        // Only a positive cursor counts as loading more; null, 0 or a negative cursor gives false.
        val isLoadMore = cursor?.let { it > 0 } ?: false
        val resource = fetchReward()
        // fetchReward returns only Success or Error, so the cast in the else branch holds.
        model.rewardLiveData.value = when (resource) {
            is Resource.Success -> {
                val resp = resource.data as RewardResp?
                val list = resp?.list
                val sort = resp?.sort
                // A null response, a null list and an empty list all lead to Empty.
                if (list.isNullOrEmpty()) {
                    SearchState.Empty(keyword, isLoadMore)
                } else {
                    // The third argument is true unless end is exactly true, so an end of null
                    // still means more results. A null sort is passed on as the text "null".
                    SearchState.Success(list, sort.toString(), resp?.end != true,isLoadMore)
                }
            }
            else -> SearchState.Error(resource as Resource.Error, isLoadMore)
        }
    }

    private suspend fun fetchReward(): Resource<RewardResp> {
        try {
            // cursor is passed to searchReward unchanged, null included.
            val response = model.apiService.searchReward(keyword, cursor)
            val url = response.raw()?.request?.url?.toUri()?.toString()
            return try {
                if (response.isSuccessful) {
                    // A Success return inside let exits fetchReward at once; a null body falls to
                    // the Error carrying only the HTTP status.
                    response.body()?.let { body ->
                        if (body.code == 0) return Resource.Success(body.data)
                        else {
                            // 607: membership expired, notify listeners
                            try {
                                if (body.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }

                            // For body code 429 the localized string replaces body.msg before the
                            // error is logged.
                            Resource.Error(body.code, if (body.code == 429) getString(R.string.Network_Response_Error_429) else body.msg, response.code()).also { err ->
                                StatisticsUtil.httpErrorLogEvent(err.errorCode, url.orEmpty(), err.toString())
                            }
                        }
                    } ?: Resource.Error(null, null, response.code()).also { err ->
                        StatisticsUtil.httpErrorLogEvent(err.errorCode, url.orEmpty(), err.toString())
                    }
                } else if (response.code() == 429) Resource.Error(response.code(), getString(R.string.Network_Response_Error_429)).also { err ->
                    StatisticsUtil.httpErrorLogEvent(err.errorCode, url.orEmpty(), err.toString())
                } else Resource.Error(null, null, response.code(), response.message()).also { err ->
                    StatisticsUtil.httpErrorLogEvent(err.errorCode, url.orEmpty(), err.toString())
                }
            } catch (e: Throwable) {
                // Cancellation becomes an unlogged Error, and the caller then publishes it as an
                // Error state like any other failure.
                when (e) {
                    is CancellationException -> {
                        Resource.Error(throwable = e)
                    }
                    else -> Resource.Error(throwable = e).also {
                            err -> StatisticsUtil.httpErrorLogEvent(err.errorCode, url.orEmpty(), err.toString())
                    }
                }
            }
        } catch (t: Throwable) {
            // Failures thrown by searchReward itself end here without being logged.
            return Resource.Error(throwable = t)
        }
    }
}
