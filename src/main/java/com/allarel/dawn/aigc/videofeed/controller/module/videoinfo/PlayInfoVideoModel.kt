/*
 * Fetches play info for one video on the IO dispatcher and pushes a non-null payload to collectors
 * of playInfoSharedFlow. Each outcome becomes a Resource. Server codes other than 0, non-2xx
 * statuses and exceptions all become Resource.Error, which is only logged, and nothing is emitted
 * for them.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.videoinfo

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.videofeed.controller.module.bean.PlayDataBean
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PlayInfoVideoModel : BaseNoMVIViewModel() {

    companion object {
        private const val TAG = "VideoInfoVideoModel"
    }

    /**
     * Built on first use through createApiService, so each view model creates the service once.
     */
    private val videoInfoService by lazy {
        createApiService(IPlayInfoService::class.java)
    }

    /**
     * Has no replay or buffer, so emit suspends until current collectors take the value, and a
     * value emitted while nobody collects is lost.
     */
    val playInfoSharedFlow = MutableSharedFlow<PlayDataBean>()


    fun getPlayUrl(playUri: String) {
        Logger.i(TAG, "getPlayUrl() playUri = $playUri")
        viewModelScope.launch(Dispatchers.IO) {
            // The outer catch takes throwables from the service call itself, such as network or
            // conversion failures, and turns them into an error without sending any statistics
            // event.
            val ret = try {
                val httpResp = videoInfoService.getPlayInfo(videoId = playUri)
                // Request URL is used only to label statistics events, and a null becomes an empty
                // string there.
                val uri = httpResp.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (httpResp.isSuccessful) {
                        val body = httpResp.body()
                        // Body code 0 is the only success case. A 2xx response with any other
                        // code, or with no body, falls to the error branch.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            try {
                                // 607: notify the app that the membership has run out
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }
                            // Body code 429 swaps the server message for a local string resource.
                            val msg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, msg, httpResp.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, uri ?: "", error.toString())
                            error
                        }
                    } else {
                        val statusCode = httpResp.code()
                        // For a non-2xx status, 429 gets the local message, and any other status
                        // carries the HTTP status and reason phrase.
                        val error = if (statusCode == 429) {
                            Resource.Error(statusCode, getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(
                                null,
                                null,
                                statusCode,
                                httpResp.message()
                            )
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, uri ?: "", error.toString())
                        error
                    }
                } catch (t: Throwable) {
                    val error = Resource.Error(null, null, null, null, t)
                    // Cancellation of the coroutine is not reported as an HTTP error.
                    if (t !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, uri ?: "", error.toString())
                    }
                    error
                }
            } catch (t: Throwable) {
                Resource.Error(null, null, null, null, t)
            }
            when (ret) {
                is Resource.Success -> {
                    Logger.i(TAG, "getPlayUrl() success")
                    val info = ret.data
                    // Success with a null payload is logged, and nothing is emitted for it.
                    if (null == info) {
                        Logger.i(TAG, "Resource.Success  data is null")
                    } else {
                        playInfoSharedFlow.emit(info)
                    }
                }

                is Resource.Error -> {
                    Logger.i(TAG, "getPlayUrl() faield")
                }
            }
        }
    }
}
