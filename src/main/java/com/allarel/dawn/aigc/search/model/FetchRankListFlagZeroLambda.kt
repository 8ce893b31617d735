/*
 * Fetches the rank list of type RANK_TYPE_HOT from the view model's apiService and reports the
 * result as a Resource instead of throwing. Only HTTP success with body code 0 produces
 * Resource.Success. All other outcomes produce Resource.Error, and the uncancelled ones that
 * happen after a response arrives are also sent to StatisticsUtil.httpErrorLogEvent.
 */
package com.allarel.dawn.aigc.search.model

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.search.bean.RANK_TYPE_HOT
import com.allarel.dawn.aigc.search.bean.SearchRankRequest
import java.util.concurrent.CancellationException

class FetchRankListFlagZeroLambda(
    private val model: SearchViewModel
) {

    suspend operator fun invoke(): Resource<Any> {
        try {
            // Any throw here, before url is known, skips the inner handling and reaches the outer
            // catch.
            val response = model.apiService.rankList(SearchRankRequest(RANK_TYPE_HOT))
            val url = response.raw()?.request?.url?.toUri()?.toString()
            return try {
                if (response.isSuccessful) {
                    // A null body yields an Error holding only the HTTP status. For example, a 200
                    // response with no body gives Error(null, null, 200).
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

                            // Here the first argument is the body's code, while the 429 branch
                            // below passes the HTTP status in that position instead.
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
                // The imported CancellationException is the type coroutine cancellation uses, so
                // cancelled requests take this unlogged branch.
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
            return Resource.Error(throwable = t)
        }
    }
}
