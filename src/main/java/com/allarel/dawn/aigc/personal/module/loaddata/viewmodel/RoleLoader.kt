/*
 * Loads one page of up to 20 roles from the API for the given user, type and keyword, and posts
 * the outcome to the view model's roleLiveData. load calls fetch, which turns the HTTP response
 * into a Resource: body code 200 gives Success with the body's result, and any other code or
 * thrown failure gives Error. On success the shared roles list is refilled with this page only. An
 * end-marker bean is appended on the last page unless the first page comes back empty.
 */
package com.allarel.dawn.aigc.personal.module.loaddata.viewmodel

import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.personal.state.AuthorUIState
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.role.RoleRequestBody
import com.allarel.dawn.aigc.role.RoleResponse

import java.util.concurrent.CancellationException

class RoleLoader(
    private val roles: MutableList<CreateRoleBean>,
    private val page: Int,
    private val model: AuthorViewModel,
    private val isRefresh: Boolean,
    private val userId: Int?,
    private val type: Int?,
    private val keyword: String?,
) {
    suspend fun load() {
        val response = fetch()
        when (response) {
            is Resource.Success -> {
                // The caller's list is cleared first, so after each success it holds only this
                // page plus any end marker, and that same list instance is posted.
                roles.clear()
                val topic = response.data
                if (topic == null) {
                    // A null result ends paging: later pages get an end marker, page 0 gets none,
                    // and isLast is reported as true.
                    if (page > 0) roles.add(CreateRoleBean(isEnd = true))
                    model.roleLiveData.postValue(AuthorUIState.RoleSuccess(roles, isRefresh, true))
                    return
                }
                val list = topic.content
                if (list.isNullOrEmpty().not()) roles += list ?: listOf()
                // Pages are zero-based, so with totalPages 3, page 2 gives 3 >= 3 and is last; a
                // totalPages of 0 makes page 0 last.
                val isLast = page + 1 >= topic.totalPages
                // As above, an empty first page gets no footer, so the page shows its empty view.
                if (isLast && (page > 0 || roles.isNotEmpty())) roles.add(CreateRoleBean(isEnd = true))
                model.roleLiveData.postValue(AuthorUIState.RoleSuccess(roles, isRefresh, isLast))
            }

            is Resource.Error -> {
                Log.d("AuthorViewModel", "requestRedcord() error ${response.errorMsg}")
                model.roleLiveData.postValue(AuthorUIState.RoleFailed(response))
            }
        }
    }

    private suspend fun fetch(): Resource<RoleResponse> {
        return try {
            val response = model.apiService.getRoles(
                RoleRequestBody(
                    userId,
                    type,
                    keyword.orEmpty()
                ), page, 20
            )
            // The URL is read before the body is inspected, so every logged error can name the
            // request.
            val errorUrl: String? = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body?.code == 200) {
                        return Resource.Success(body.result)
                    } else {
                        try {
                            // Code 607 also sends a local broadcast; a failure while sending is
                            // only printed, so the error result is still returned.
                            if (body?.code == 607) {
                                val intent = Intent("intent.member.over.time")
                                LocalBroadcastManager.getInstance(AppUtil.getContext())
                                    .sendBroadcast(intent)
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        var message: String? = body?.message
                        // A 429 in the body replaces the server's message with the localized
                        // rate-limit text.
                        if (body?.code == 429) {
                            message = getString(R.string.Network_Response_Error_429)
                        }
                        // The Error carries the body code, the message and the HTTP status, and it
                        // is logged before being returned.
                        return Resource.Error(body?.code, message, response.code()).apply {
                            StatisticsUtil.httpErrorLogEvent(errorCode, errorUrl ?: "", toString())
                        }
                    }
                } else {
                    // Non-2xx responses use the HTTP status as the code: 429 gets the localized
                    // text, and other statuses get the HTTP reason phrase.
                    return if (response.code() == 429) {
                        Resource.Error(
                            response.code(),
                            getString(R.string.Network_Response_Error_429)
                        ).apply {
                            StatisticsUtil.httpErrorLogEvent(errorCode, errorUrl ?: "", toString())
                        }
                    } else {
                        Resource.Error(response.code(), response.message()).apply {
                            StatisticsUtil.httpErrorLogEvent(errorCode, errorUrl ?: "", toString())
                        }
                    }
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e).apply {
                    // Cancellation is wrapped like any other failure but is not logged.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(errorCode, errorUrl ?: "", toString())
                    }
                }
            }
        } catch (e: Throwable) {
            // Failures from the request call itself, including cancellation, become an Error
            // holding only the throwable, with nothing logged.
            Resource.Error(null, null, null, null, e)
        }
    }
}
