/*
 * Loads one page of a user's records through apiService.getRecords and publishes the outcome on
 * recordLiveData. The HTTP response is first turned into a Resource: Success when the body carries
 * code 0, otherwise an Error that is usually also logged through StatisticsUtil. A successful page
 * replaces the caller's list, while cacheFeedList gathers every page since the last offset-1 call
 * and is compared with data.total to report whether all records have arrived. The cache is cleared
 * only when offset is 1, so a new sequence must begin there.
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
import com.allarel.dawn.aigc.record.RecordRequestBody
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import java.util.concurrent.CancellationException

/**
 * tag is sent as the request's userId, and mediaType is both the queryType sent and the type
 * echoed back in RecordSuccess.
 */
internal suspend fun AuthorViewModel.RecordsFetch(
    list: MutableList<FeedMediaModel>,
    offset: Int,
    mediaType: Int,
    isLoadMoreContinuation: Boolean,
    tag: String
) {
    // Every path below ends in a Resource, so nothing thrown by the request or by reading its
    // response leaves this function.
    val recordList = try {
        val body = apiService.getRecords(
            RecordRequestBody(
                offset,
                pageSize = 20,
                queryType = mediaType,
                userId = tag
            )
        )

        // Read before the inner try so each error branch can log the request URL, which is logged
        // as empty when no raw request exists.
        val url = body.raw()?.request?.url?.toUri()?.toString()

        try {
            // A 2xx status only means the transport succeeded, and the code field inside the body
            // still decides between Success and Error.
            if (body.isSuccessful) {
                val apiResponse = body.body()
                // A null body or a missing code counts as an error.
                if (apiResponse?.code != null && apiResponse.code == 0) {
                    Resource.Success(apiResponse.data)
                } else {
                    // Code 607 also sends a local broadcast before the error is built, and a
                    // failure to send is only printed.
                    if (apiResponse?.code == 607) {
                        try {
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    Resource.Error(
                        apiResponse?.code,
                        if (apiResponse?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            apiResponse?.msg
                        },
                        body.code()
                    ).also {
                        StatisticsUtil.httpErrorLogEvent(
                            it.errorCode,
                            url.orEmpty(),
                            it.toString()
                        )
                    }
                }
            } else {
                // HTTP 429 gets the localized message, and other non-2xx statuses keep the status
                // code and the HTTP reason phrase.
                if (body.code() == 429) {
                    Resource.Error(
                        body.code(),
                        getString(R.string.Network_Response_Error_429)
                    )
                } else {
                    Resource.Error(
                        null,
                        null,
                        body.code(),
                        body.message()
                    )
                }.also {
                    StatisticsUtil.httpErrorLogEvent(it.errorCode, url.orEmpty(), it.toString())
                }
            }
        } catch (t: Throwable) {
            // Anything thrown while reading or sorting the response becomes an Error that carries
            // the throwable.
            Resource.Error(
                null, null, null,
                null, t
            ).also {
                // Cancellation is kept out of the HTTP error statistics.
                if (t !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(it.errorCode, url.orEmpty(), it.toString())
                }
            }
        }
    } catch (t: Throwable) {
        // Failures of the request itself are not reported to statistics
        Resource.Error(
            null, null, null,
            null, t
        )
    }

    when (recordList) {
        is Resource.Success -> {
            // The list ends up holding only this page, while cacheFeedList keeps all pages.
            list.clear()
            if (offset == 1) {
                cacheFeedList.clear()
            }
            val data = recordList.data
            // With null data, a later page adds a single model whose only set field is true, a
            // first page leaves the list empty, and either way the last argument reports the load
            // as complete.
            if (data == null) {
                if (offset > 1) {
                    val footer = FeedMediaModel(
                        null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, true,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null,
                        null, null, null, null
                    )
                    list.add(footer)
                }
                recordLiveData.postValue(
                    AuthorUIState.RecordSuccess(
                        list,
                        mediaType,
                        isLoadMoreContinuation,
                        true
                    )
                )
            } else {
                if (!data.records.isNullOrEmpty()) {
                    cacheFeedList.addAll(data.records)
                    list.addAll(data.records)
                }
                // With total 45 and pages of 20, the cache grows to 20 and then 40, both below 45
                // so false, and reaches 45 after the third page so true.
                recordLiveData.postValue(
                    AuthorUIState.RecordSuccess(
                        list,
                        mediaType,
                        isLoadMoreContinuation,
                        if (cacheFeedList.size < data.total) { false } else { true }
                    )
                )
            }
        }

        is Resource.Error -> {
            Log.d("AuthorViewModel", "requestRedcord() error ${recordList.errorMsg}")
            // The list and cacheFeedList stay as they were when the fetch fails.
            recordLiveData.postValue(AuthorUIState.RecordFailed(recordList))
        }
    }
}
