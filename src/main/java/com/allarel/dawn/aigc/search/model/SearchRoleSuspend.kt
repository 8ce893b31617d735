/*
 * Runs one page of role search on SearchViewModel. It calls apiService.searchRole, turns the
 * Retrofit Response into a Resource, then maps that Resource to a SearchState written to npcState.
 * HTTP failures and non-zero body codes become Resource.Error and are reported through
 * StatisticsUtil.httpErrorLogEvent. The sent page token sets isMore, and the body's nextPageToken
 * becomes the cursor for the next call.
 */
package com.allarel.dawn.aigc.search.model

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.search.bean.RoleResp
import com.allarel.dawn.aigc.search.bean.SearchRoleReq
import com.allarel.dawn.aigc.search.state.SearchState

import java.util.concurrent.CancellationException

/**
 * Searches roles for one page and publishes a SearchState to npcState; errors are turned
 * into SearchState.Error and never thrown out of this function, while cancellation of the
 * request is rethrown without publishing.
 */
suspend fun SearchViewModel.searchRoleSuspend(keywords: String?, lastNextPageToken: String?) {
    // isMore is true only for a later page (a page token was sent) and travels unchanged into
    // every resulting state.
    val isMore = lastNextPageToken.isNullOrEmpty().not()
    // The outer try covers only the request and the URL lookup; the inner try handles everything
    // after that and lets nothing escape.
    val resource: Resource<RoleResp> =
        try {
            val result = apiService.searchRole(
                SearchRoleReq(
                    lastKeyToken = lastNextPageToken,
                    word = keywords.orEmpty()
                )
            )
            // Read before the inner try so every log call can name the endpoint; if raw or its
            // request is missing, the logs get an empty string.
            val url = result.raw()?.request?.url?.toUri()?.toString()
            try {
                if (!result.isSuccessful) {
                    // A 429 status goes into errorCode with a localized message; any other non-2xx
                    // status fills httpCode and httpMsg instead.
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
                    // Only a non-null body with code 0 counts as success; body.data may still be
                    // null, which the mapping below turns into Empty.
                    if (body != null && body.code == 0) {
                        Resource.Success(body.data)
                    } else {
                        val code = body?.code
                        // A failed broadcast is printed and still yields the Error below.
                        try {
                            // membership expired
                            if (code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context)
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // With a null body, errorCode and errorMsg are both null and only httpCode
                        // is set.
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
                // A cancellation caught here is still published as an Error; it is just not
                // logged.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // A cancellation during the request goes to the caller, and npcState keeps its old
            // value.
            if (e is CancellationException) throw e
            Resource.Error(exception = e)
        }
    val response =
        resource.let {
            return@let when (it) {
                is Resource.Success -> {
                    it.data?.let { result ->
                        val data = result.npcVosList
                        val nextPageToken = result.nextPageToken
                        // A page with items but no next token is reported as Empty, not Success.
                        if (!data.isNullOrEmpty() && !nextPageToken.isNullOrEmpty()) {
                            SearchState.Success(
                                data,
                                nextPageToken,
                                data.isNotEmpty(),
                                isMore
                            )
                        } else {
                            // Empty carries the token that was sent: a request with t1 that
                            // returns no items gives Empty(t1, true).
                            SearchState.Empty(lastNextPageToken.orEmpty(), isMore)
                        }
                    } ?: SearchState.Empty(lastNextPageToken.orEmpty(), isMore)
                }

                is Resource.Error -> {
                    SearchState.Error(it, isMore)
                }
            }
        }
    // Every path except a rethrown cancellation ends here, so each call publishes one state.
    npcState.value = response
}
