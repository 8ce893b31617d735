/*
 * Sends one record search for a query, type and page token through the view model's API service,
 * turns the reply into a SearchState and sets it on commonSearchLiveData. invoke calls fetch,
 * which reduces the HTTP response to a Resource: Success with the body's data when the body code
 * is 0, Error otherwise. invoke then picks Empty, Success or Error from that Resource. An empty
 * page token marks a first-page search and any other token marks a load-more, and that flag goes
 * into every state it publishes.
 */
package com.allarel.dawn.aigc.search.model

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.search.bean.SearchRecordRequest
import com.allarel.dawn.aigc.search.bean.SearchResult
import com.allarel.dawn.aigc.search.state.SearchState

import java.util.concurrent.CancellationException

/**
 * Runs one record search for the given search type and page token, then publishes a SearchState to
 * commonSearchLiveData.
 */
class RecordSearchCoroutine(
    private val query: String,
    private val viewModel: SearchViewModel,
    private val searchType: String,
    private val pageToken: String
) {
    suspend operator fun invoke() {
        // Example: a pageToken of "" gives isMore false (first page), and "t1" gives true, so
        // observers can tell a fresh search from a continuation.
        val isMore = pageToken.isNotEmpty()
        val searchState = when (val result = fetch()) {
            is Resource.Success<*> -> {
                // The cast to SearchResult is unchecked, and a Success with null data falls
                // through to Empty below.
                val searchResult = result.data as SearchResult?
                val mediaList = searchResult?.mediaInfo
                val nextPageToken = searchResult?.nextPageToken
                // Results are required. A page with results but a null or empty token is the
                // last page, so it is published with nothing more to load.
                if (mediaList.isNullOrEmpty()) {
                    SearchState.Empty(searchType, isMore)
                } else { //there might be more to load
                    SearchState.Success(
                        mediaList,
                        nextPageToken.orEmpty(),
                        !nextPageToken.isNullOrEmpty(),
                        isMore
                    )
                }
            }

            else -> SearchState.Error((result as Resource.Error), isMore)
        }
        // One state is published per call, whichever branch was taken.
        viewModel.commonSearchLiveData.value = searchState
    }

    /**
     * Two try layers. The outer one turns any throwable from the API call itself, cancellation
     * included, into an unlogged Error, because no URL exists yet. The inner one handles failures
     * after a response arrives and logs them with the request URL.
     */
    private suspend fun fetch(): Resource<*> = try {
        val response = viewModel.apiService.recordSearch(
            SearchRecordRequest(
                lastKeyToken = pageToken,
                type = searchType,
                word = query
            )
        )
        // This is null when the raw response or its request is missing, and logging then falls
        // back to an empty URL.
        val url = response.raw()?.request?.url?.toUri()?.toString()
        try {
            if (response.isSuccessful) {
                val body = response.body()
                // Only body code 0 counts as success. A null body fails this check and becomes an
                // Error with null code and message.
                if (body?.code == 0) {
                    Resource.Success(body.data)
                } else {
                    // Code 607 also sends the local broadcast. A failure to send is only printed,
                    // so the Error is still returned.
                    if (body?.code == 607) {
                        try {
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                    Resource.Error(
                        body?.code,
                        if (body?.code == 429) getString(R.string.Network_Response_Error_429) else body?.msg,
                        response.code()
                    ).also {
                        StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                    }
                }
            } else {
                // HTTP 429 (too many requests) gets the localized message. Other HTTP failures
                // keep the status code and status message.
                if (response.code() == 429) {
                    Resource.Error(
                        response.code(),
                        getString(R.string.Network_Response_Error_429)
                    ).also {
                        StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                    }
                } else {
                    Resource.Error(
                        null,
                        null,
                        response.code(),
                        response.message()
                    ).also {
                        StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                    }
                }
            }
        } catch (e: Throwable) {
            Resource.Error(exception = e).also {
                // Cancellation here is still wrapped as an Error but is left out of the log.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                }
            }
        }
    } catch (e: Throwable) {
        Resource.Error(exception = e)
    }
}
