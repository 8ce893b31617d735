/*
 * Fetches one page of records through apiService.getRecordsV2 and posts the result to
 * recordLiveData, following the same steps as the first fetch but with its own cache. The response
 * is turned into a Resource, with non-zero body codes, non-2xx statuses and exceptions raised
 * while handling the response becoming Errors that are logged to StatisticsUtil. On success the
 * caller's list receives just the new page, and cacheFeedListV2 gathers every page to decide when
 * data.total is reached. Because cacheFeedListV2 is separate from cacheFeedList, this fetch and
 * the first fetch keep separate running totals.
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
import com.allarel.dawn.aigc.record.RecordRequestBodyV2
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import java.util.concurrent.CancellationException

/**
 * size goes into the request body next to the fixed page size of 20, and tag and mediaType are
 * sent as the last two request fields.
 */
internal suspend fun AuthorViewModel.RecordsV2Fetch(
    list: MutableList<FeedMediaModel>,
    offset: Int,
    mediaType: Int,
    size: Int,
    isLoadMoreContinuation: Boolean,
    tag: String
) {
    val recordList = try {
        val body = apiService.getRecordsV2(RecordRequestBodyV2(offset, 20, size, mediaType, tag))
        // Kept outside the inner try so the catch block below can still log it.
        val url = body.raw()?.request?.url?.toUri()?.toString()
        try {
            if (body.isSuccessful) {
                val apiResponse = body.body()
                // Success requires a present body whose code is exactly 0, and a null body falls
                // to the error branch.
                if (apiResponse?.code != null && apiResponse.code == 0) {
                    Resource.Success(apiResponse.data)
                } else {
                    // A failed broadcast for code 607 is printed and the Error is still returned.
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
                // For a non-2xx response the HTTP status becomes the error code only when it is
                // 429, and otherwise it is passed as the separate status argument with the reason
                // phrase.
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
            // Covers failures such as parsing the body after the request returned.
            Resource.Error(
                null, null, null,
                null, t
            ).also {
                // Cancelled requests still produce an Error but are not logged.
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
            list.clear()
            // Only a request at offset 1 resets the running cache, so later pages add onto it.
            if (offset == 1) {
                cacheFeedListV2.clear()
            }
            val data = recordList.data
            if (data == null) {
                // A null data on a later page adds one model with a single true flag, while a
                // first page with null data posts an empty list, and both report loading as
                // finished.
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
                // A null or empty records list adds nothing, so the cache size stays the same and
                // the completion check uses the previous count.
                if (!data.records.isNullOrEmpty()) {
                    cacheFeedListV2.addAll(data.records)
                    list.addAll(data.records)
                }
                // With total 30, the first page of 20 gives 20 < 30 so false, and a second page of
                // 10 makes 30 so true.
                recordLiveData.postValue(
                    AuthorUIState.RecordSuccess(
                        list,
                        mediaType,
                        isLoadMoreContinuation,
                        !(cacheFeedListV2.size < data.total)
                    )
                )
            }
        }

        is Resource.Error -> {
            Log.d("AuthorViewModel", "requestRedcord() error ${recordList.errorMsg}")
            // On failure the posted state carries the whole Error, including any throwable, and
            // the list is left unchanged.
            recordLiveData.postValue(AuthorUIState.RecordFailed(recordList))
        }
    }
}
