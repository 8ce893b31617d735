/*
 * Loads one page of images for an npcId and sort type and publishes the outcome through liveData.
 * The request runs in viewModelScope on the IO dispatcher. Its response is mapped to
 * Resource.Success or Resource.Error, errors are reported to StatisticsUtil, and the result is
 * posted as QueryDialogueListState.RecordSuccess or RecordFailed.
 */
package com.allarel.dawn.aigc.scene.square.vm

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.scene.square.http.HttpService
import com.allarel.dawn.aigc.scene.square.state.QueryDialogueListState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageListModel : BaseNoMVIViewModel() {

    /**
     * The service is created on the first request, not when the ViewModel is constructed.
     */
    private val apiService: HttpService by lazy { createApiService(HttpService::class.java) }

    val liveData = SingleLiveEvent<QueryDialogueListState>()

    fun queryImageListRequest(page: Int, pageSize: Int, npcId: String, sortType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                val response = apiService.queryImage(npcId, sortType, page, pageSize)
                // The request URL is used only as a label in error logging, and an empty string is
                // logged when it is missing.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // This is the HTTP-level failure case: the HTTP code becomes errorCode,
                        // and a 429 gets a localized message in place of the server's message.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // Both the HTTP status and the body's own code must succeed. A missing
                        // body or any other body code is treated as an error.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            val code = body?.code
                            try {
                                // 会员过期时通知
                                if (code == 607) {
                                    // Body code 607 also sends a local broadcast before the error
                                    // is returned. A failure while sending it is only printed, so
                                    // the error path continues.
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            // Here the body code is the first argument and the HTTP code is third.
                            // For example, a 200 response with body code 607 yields Error(607,
                            // body message, 200).
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // Cancellation is not logged but still produces an error result.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Failures from queryImage itself or from reading the URL land here and are not
                // logged.
                Resource.Error(null, null, null, null, e)
            }
            when (result) {
                is Resource.Success -> {
                    // A success with null data posts nothing, so observers see no update.
                    if (result.data != null) {
                        liveData.postValue(QueryDialogueListState.RecordSuccess(result.data!!.content))
                    }
                }

                is Resource.Error -> {
                    liveData.postValue(QueryDialogueListState.RecordFailed(result))
                }
            }
        }
    }
}
