/*
 * Requests the rank list of type RANK_TYPE_CREATE through the view model's apiService and turns
 * every outcome into a Resource rather than letting it throw. A successful HTTP response whose
 * body code is 0 becomes Resource.Success carrying the body data. A non-zero body code, a missing
 * body, a failed HTTP status or a caught exception becomes Resource.Error. Each of these errors is
 * logged with the request URL, except cancellation and exceptions raised before the response
 * exists.
 */
package com.allarel.dawn.aigc.search.model

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.search.bean.RANK_TYPE_CREATE
import com.allarel.dawn.aigc.search.bean.SearchRankRequest
import java.util.concurrent.CancellationException

class FetchRankListFlagOneLambda(
    private val model: SearchViewModel
) {

    suspend operator fun invoke(): Resource<Any> {
        try {
            val response = model.apiService.rankList(SearchRankRequest(RANK_TYPE_CREATE))
            // The URL is read before the inner try so that its catch can still report it; a null
            // URL is logged as an empty string.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            return try {
                if (response.isSuccessful) {
                    // The return inside let exits invoke directly with Success, so the ?: fallback
                    // only runs when the body is null.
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

                            // Body code 429 swaps the server message for the localized string
                            // resource; other codes, 607 included, keep body.msg.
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
                // A cancelled call still yields an Error but skips the error log.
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
            // Exceptions thrown by rankList itself land here and are returned without logging.
            return Resource.Error(throwable = t)
        }
    }
}
