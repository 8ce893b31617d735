/*
 * Sends one user-search request, folds the HTTP result into a Resource, then maps that Resource to
 * a SearchState for the view model. There are three failure sources: a non-2xx status, a 2xx body
 * whose code is not 0, and a thrown exception. Most are reported to StatisticsUtil with the
 * request URL before becoming Resource.Error. The 607 body code also sends a local broadcast.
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
import com.allarel.dawn.aigc.search.bean.SearchUserRequest
import com.allarel.dawn.aigc.search.state.SearchState

import java.util.concurrent.CancellationException

/**
 * Runs one user search and posts one SearchState to model.userSearchLiveData. Failures become
 * SearchState.Error instead of being thrown. isMore is true only for a later page (a non-empty cursor).
 */
internal suspend fun UserSearchCoroutine(keyword: String?, model: SearchViewModel, cursor: String?) {
    val isMore = !cursor.isNullOrEmpty()
    val resp =try {
        // A null keyword is sent as an empty word, and the cursor travels as lastKeyToken.
        val resp = model.apiService.userSearch(SearchUserRequest(lastKeyToken = cursor, word = keyword.orEmpty()))
        // The URL is read from the raw request only for error logging; when it is null, the log
        // records an empty string.
        val url = resp.raw().request.url.toUri()?.toString()
        try {
            if (!resp.isSuccessful) {
                // A 429 status gets a localized message; any other failing status keeps the
                // server's code and reason phrase.
                val errorToLog = if (resp.code() == 429) {
                    Resource.Error(resp.code(), getString(R.string.Network_Response_Error_429))
                } else {
                    Resource.Error(null, null, resp.code(), resp.message())
                }
                StatisticsUtil.httpErrorLogEvent(errorToLog.errorCode, url ?: "", errorToLog.toString())

                errorToLog
            } else {
                val body = resp.body()
                // Success needs a non-null body and business code 0, so an HTTP 200 whose body has
                // code 607 still takes the error branch.
                if (body != null && body.code == 0) {
                    // 成功包装
                    Resource.Success(body.data)
                } else {
                    // A failing broadcast is only printed, so it cannot stop the error Resource
                    // below from being built.
                    try {
                        // 会员过期通知
                        if (body?.code == 607) {
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }

                    var msg = body?.msg
                    if (body?.code == 429) {
                        msg = getString(R.string.Network_Response_Error_429)
                    }
                    // The Error carries the body code, the message and the HTTP status, for
                    // example (429, localized text, 200).
                    val errorToLog = Resource.Error(body?.code, msg, resp.code())
                    StatisticsUtil.httpErrorLogEvent(errorToLog.errorCode, url ?: "", errorToLog.toString())
                    errorToLog
                }
            }
        } catch (ce: Throwable) {
            val exception = Resource.Error(exception = ce)
            if (ce !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(exception.errorCode, url ?: "", exception.toString())
            }
            exception
        }
    } catch (e: Throwable) {
        // Cancellation from the request itself is rethrown so the coroutine stops; other
        // exceptions become an Error without being logged.
        if (e is CancellationException) throw e
        Resource.Error(exception = e)
    }

    val state = if (resp is Resource.Success) {
        val result = resp.data
        val hotAuthInfo = result?.hotAuthInfo
        val nextPageToken = result?.nextPageToken

        // A page with results but no nextPageToken counts as Empty, as does an empty list; Empty
        // echoes the incoming cursor.
        if (hotAuthInfo.isNullOrEmpty() || nextPageToken.isNullOrEmpty()) {
            SearchState.Empty(cursor.orEmpty(), isMore)
        } else {
            SearchState.Success(
                hotAuthInfo,
                nextPageToken,
                hotAuthInfo.isNotEmpty(),
                isMore
            )
        }
    } else {
        // Every branch above yields either Success or Error, so this cast holds.
        SearchState.Error(resp as Resource.Error, isMore)
    }
    model.userSearchLiveData.value = state
}
