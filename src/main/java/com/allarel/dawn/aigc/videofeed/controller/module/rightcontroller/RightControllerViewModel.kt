/*
 * Sends an unlike request and reports its outcome on a shared flow. unlike starts an IO coroutine
 * that calls the service and turns the response into a Resource. The result is a success only when
 * the HTTP call succeeds and the body code is 0. HTTP and body-code failures are logged to
 * statistics. The coroutine then emits exactly one UnlikeSuccess or UnlikeFailed on unLikeFolow,
 * so observers must already be collecting that flow.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.rightcontroller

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
import com.allarel.dawn.aigc.commonbusiness.follow.state.UnlikeState
import com.allarel.dawn.aigc.share.UnLikeParam
import com.allarel.dawn.aigc.videofeed.viewmodel.VideoPlayIntent

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RightControllerViewModel : BaseNoMVIViewModel() {

    var isCurrPageClick: Boolean = false

    override val mNoneValueIntent: VideoPlayIntent.None = VideoPlayIntent.None
    /**
     * 不喜欢
     */
    val unLikeFolow by lazy { MutableSharedFlow<UnlikeState>() }

    /**
     * Built once per view model through the base class's createApiService, for the
     * IRightContollerService interface.
     */
    private var apiService = createApiService(IRightContollerService::class.java)

    /**
     * Returns at once. The result arrives only through unLikeFolow, with one emission per
     * completed call.
     */
    fun unlike(
        req: UnLikeParam
    ) {
        Logger.i(TAG, "unlike() param = $req")
        // Runs in viewModelScope on the IO dispatcher. The work is therefore cancelled along with
        // the view model, and the network call stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val flowResult: Resource<String?> = try {
                // An exception thrown by the call itself skips the inner try. It reaches the outer
                // catch, which builds an Error without a statistics event.
                val response = apiService.unlike(req)
                // The request URL is used only to tag statistics events; a null URL is logged as
                // an empty string.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // HTTP 429 maps to a localized message. Other HTTP failures keep the
                        // status code and message; for example, a 500 gives Error(null, null, 500,
                        // message).
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // Success needs both HTTP success and body code 0. For example, HTTP 200
                        // with body code 607 falls into the else branch and becomes an Error.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // 607: membership expired
                            try {
                                // A broadcast failure is printed and swallowed, so the Error below
                                // is still built and emitted.
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // A null body gives a null code and a null message in the Error.
                            val msg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, msg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // Coroutine cancellation still becomes an Error but is not reported as an HTTP
                    // error event.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            // Either branch emits exactly once. A Success whose data is null emits an empty
            // string.
            when (flowResult) {
                is Resource.Success -> {
                    Logger.d(TAG, "getShareInfo() success data : ${flowResult.data}")
                    unLikeFolow.emit(
                        UnlikeState.UnlikeSuccess(flowResult.data ?: "")
                    )
                }

                is Resource.Error -> {
                    Logger.d(TAG, "getShareInfo() error ${flowResult.errorMsg}")
                    unLikeFolow.emit(UnlikeState.UnlikeFailed)
                }
            }
        }
    }

    companion object {
        private const val TAG = "RightControllerViewModel"

        private const val LIKE_VALUE = "1" //喜欢不喜欢的 value 值
        private const val FOLLOW_VALUE = "1" //关注不关注的 value 值
        private const val RESULT_OK = 200
    }
}
