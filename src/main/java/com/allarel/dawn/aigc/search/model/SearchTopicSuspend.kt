/*
 * Runs one page of topic search on SearchViewModel and writes the resulting SearchState to
 * topicSearchLiveData. apiService.topicSearch returns a Retrofit Response, which is folded into a
 * Resource of SearchResult. HTTP errors and non-zero body codes become logged Resource.Error
 * values. A body code of 607 also sends a local broadcast. The Resource is then mapped to Success,
 * Empty or Error, and each one carries isMore.
 */
package com.allarel.dawn.aigc.search.model

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.search.bean.SearchResult
import com.allarel.dawn.aigc.search.bean.SearchTopicRequest
import com.allarel.dawn.aigc.search.state.SearchState

import java.util.concurrent.CancellationException

/**
 * keywords is non-null here and is sent unchanged as word; isMore is true only when a page token
 * was sent.
 */
suspend fun SearchViewModel.searchTopicSuspend(keywords: String, lastNextPageToken: String?) {
    val isMore = lastNextPageToken.isNullOrEmpty().not()
    val resource: Resource<SearchResult> =
        try {
            val result = apiService.topicSearch(
                SearchTopicRequest(
                    lastKeyToken = lastNextPageToken,
                    word = keywords
                )
            )
            // Read before the inner try so the error logs below can name the endpoint, or log an
            // empty string when there is no raw request.
            val url = result.raw()?.request?.url?.toUri()?.toString()
            try {
                if (!result.isSuccessful) {
                    // An HTTP 429 is stored as errorCode with a localized message; other failing
                    // statuses keep the raw code and message in httpCode and httpMsg.
                    val error = if (result.code() == 429) {
                        Resource.Error(
                            errorCode = result.code(),
                            errorMsg = getString(R.string.Network_Response_Error_429)
                        )
                    } else {
                        Resource.Error(
                            httpCode = result.code(),
                            httpMsg = result.message()
                        )
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                } else {
                    val body = result.body()
                    // Success needs a non-null body with code 0; a null data inside it ends up as
                    // Empty below.
                    if (body != null && body.code == 0) {
                        Resource.Success(body.data)
                    } else {
                        val code = body?.code
                        // A failure sending the broadcast is printed and does not stop the Error
                        // from being built.
                        try {
                            // membership expired
                            if (code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context)
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // A body code of 429 gets the same localized text as an HTTP 429;
                        // otherwise the server's msg is used, and it is null for a null body.
                        val errorMsg = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.msg
                        }
                        val error = Resource.Error(
                            errorCode = body?.code,
                            errorMsg = errorMsg,
                            httpCode = result.code()
                        )
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                }
            } catch (e: Throwable) {
                val error = Resource.Error(exception = e)
                // Cancellation is wrapped and published like any other error here, but it is not
                // logged.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Every throwable from the request, CancellationException included, becomes an Error
            // that is published.
            Resource.Error(exception = e)
        }
    val response =
        resource.let {
            return@let when (it) {
                is Resource.Success -> {
                    it.data?.let { result ->
                        val data = result.topicInfoList
                        val nextPageToken = result.nextPageToken
                        // Both a non-empty topicInfoList and a non-empty nextPageToken are needed
                        // for Success; a last page with items but no token becomes Empty.
                        if (!data.isNullOrEmpty() && !nextPageToken.isNullOrEmpty()) {
                            SearchState.Success(
                                data,
                                nextPageToken,
                                data.isNotEmpty(),
                                isMore
                            )
                        } else {
                            // Empty keeps the token that was sent, so with t1 and no results the
                            // state is Empty(t1, true).
                            SearchState.Empty(lastNextPageToken.orEmpty(), isMore)
                        }
                    } ?: SearchState.Empty(lastNextPageToken.orEmpty(), isMore)
                }

                is Resource.Error -> {
                    SearchState.Error(it, isMore)
                }
            }
        }
    // Each call reaches this line, so every call publishes exactly one state.
    topicSearchLiveData.value = response
}
