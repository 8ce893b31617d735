/*
 * Requests a report page URL and sends unlike requests through IBaseService, each on an IO
 * coroutine in viewModelScope. Both methods unwrap the HTTP response the same way. A body code of
 * 0 becomes Resource.Success. Any other body code, a failed HTTP status or an exception becomes
 * Resource.Error, and most of these errors are sent to StatisticsUtil with the request URL. The
 * result is then turned into a BaseUIState and posted to the one shared reportLiveData, so
 * observers tell the two calls apart by the state's type.
 */
package com.allarel.dawn.aigc.base.viewmodel

import android.content.Intent
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpConst
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.service.IBaseService
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.uistate.BaseUIState
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.share.ReportParam
import com.allarel.dawn.aigc.share.UnLikeParam
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 举报
 */
class ReportViewModel : BaseNoMVIViewModel() {

    companion object {
        private const val TAG = "ALogViewModel"
    }

    /**
     * Filled from background threads with postValue; as a SingleLiveEvent it carries both the H5
     * URL states and the unlike states.
     */
    val reportLiveData = SingleLiveEvent<BaseUIState>()

    /**
     * Declared var, so it can be replaced by another IBaseService implementation; both request
     * methods read it when their coroutine runs.
     */
    var apiService = createApiService(IBaseService::class.java)

    /**
     * Fetches the page URL for reportParam's type, target id and target type; the outcome arrives
     * only through reportLiveData, never as a return value.
     */
    fun getH5Url(reportParam: ReportParam) {
        viewModelScope.launch(Dispatchers.IO) {
            // The outer try catches exceptions thrown by the request itself and yields a plain
            // Resource.Error with no statistics report; the inner try covers the handling of the
            // response.
            val resultResource = try {
                val apiResponse = apiService.getH5Url(reportParam.type, reportParam.targetId, reportParam.targetType)
                // Stays empty when the raw response has no request, and then an empty string is
                // reported to statistics.
                var requestUrl: String? = ""
                apiResponse.raw()?.request?.let {
                    requestUrl = it.url.toUri().toString()
                }
                try {
                    if (apiResponse.isSuccessful) {
                        val resp = apiResponse.body()
                        // Only a body code of 0 counts as success; an HTTP 200 whose body code is
                        // nonzero, or whose body is null, goes to the error branch.
                        if (resp?.code == 0) {
                            Resource.Success(resp.data)
                        } else {
                            try {
                                // Body code 607 also sends the local broadcast
                                // intent.member.over.time; the surrounding try keeps a broadcast
                                // failure from stopping the Error from being built.
                                if (resp?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // The arguments are body code, message and HTTP status. For example,
                            // body code 429 on HTTP 200 gives Error(429, the localized 429 string,
                            // 200), while other codes keep the server's msg.
                            Resource.Error(
                                resp?.code,
                                if (resp?.code == 429) getString(R.string.Network_Response_Error_429) else resp?.msg,
                                apiResponse.code(),
                            ).apply {
                                StatisticsUtil.httpErrorLogEvent(this.errorCode, requestUrl ?: "", this.toString())
                            }
                        }
                    } else {
                        // When the failed HTTP status equals HttpConst.HTTP_ERROR_429, the status
                        // becomes the error code and the localized 429 text replaces the HTTP
                        // reason phrase.
                        if (apiResponse.code() == HttpConst.HTTP_ERROR_429) {
                            Resource.Error(
                                apiResponse.code(),
                                getString(R.string.Network_Response_Error_429)
                            ).apply {
                                StatisticsUtil.httpErrorLogEvent(this.errorCode, requestUrl ?: "", this.toString())
                            }
                        } else {
                            // Any other failed status keeps the HTTP reason phrase and the status
                            // code, passed by name.
                            Resource.Error(httpMsg = apiResponse.message(), httpCode = apiResponse.code()).apply {
                                StatisticsUtil.httpErrorLogEvent(this.errorCode, requestUrl ?: "", this.toString())
                            }
                        }
                    }

                } catch (t: Throwable) {
                    // Exceptions thrown while reading the response become an Error that holds the
                    // throwable.
                    Resource.Error(throwable = t)
                        .apply {
                            // cancelled requests are not reported
                            if (t !is CancellationException) {
                                StatisticsUtil.httpErrorLogEvent(this.errorCode, requestUrl ?: "", this.toString())
                            }
                        }
                }
            } catch (t: Throwable) {
                // Unlike the inner catch, this one never calls StatisticsUtil.
                Resource.Error(throwable = t)
            }

            when (resultResource) {
                is Resource.Success<String> -> {
                    Log.d(TAG, "getH5Url() success")
                    // A success with null data posts nothing, so observers get no event; the
                    // report type is sent along with the URL.
                    resultResource.data?.let { reportLiveData.postValue(BaseUIState.getH5UrlSuccess(url = it, reportParam.type)) }
                }

                is Resource.Error -> {
                    // Posts the whole Resource.Error so the observer can read its codes and
                    // message.
                    reportLiveData.postValue(BaseUIState.getH5UrlFailed(resultResource))
                    Log.d(TAG, "getH5Url() error ${resultResource.errorMsg}")
                }
            }
        }
    }

    /**
     * Sends the unlike request and handles the response exactly as getH5Url does; it differs only
     * in the states posted at the end.
     */
    fun unlike(req: UnLikeParam) {
        Logger.i(TAG, "unlike() param = $req")
        viewModelScope.launch(Dispatchers.IO) {
            val resultResource = try {
                val apiResponse = apiService.unlike(req)
                var requestUrl: String? = ""
                apiResponse.raw()?.request?.let {
                    requestUrl = it.url.toUri().toString()
                }
                try {
                    if (apiResponse.isSuccessful) {
                        val resp = apiResponse.body()
                        if (resp?.code == 0) {
                            Resource.Success(resp.data)
                        } else {
                            try {
                                if (resp?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            Resource.Error(
                                resp?.code,
                                if (resp?.code == 429) getString(R.string.Network_Response_Error_429) else resp?.msg,
                                apiResponse.code(),
                            ).apply {
                                StatisticsUtil.httpErrorLogEvent(this.errorCode, requestUrl ?: "", this.toString())
                            }
                        }
                    } else {
                        if (apiResponse.code() == HttpConst.HTTP_ERROR_429) {
                            Resource.Error(
                                apiResponse.code(),
                                getString(R.string.Network_Response_Error_429)
                            ).apply {
                                StatisticsUtil.httpErrorLogEvent(this.errorCode, requestUrl ?: "", this.toString())
                            }
                        } else {
                            Resource.Error(httpMsg = apiResponse.message(), httpCode = apiResponse.code()).apply {
                                StatisticsUtil.httpErrorLogEvent(this.errorCode, requestUrl ?: "", this.toString())
                            }
                        }
                    }
                } catch (t: Throwable) {
                    Resource.Error(throwable = t)
                        .apply {
                            // cancelled requests are not reported
                            if (t !is CancellationException) {
                                StatisticsUtil.httpErrorLogEvent(this.errorCode, requestUrl ?: "", this.toString())
                            }
                        }
                }
            } catch (t: Throwable) {
                Resource.Error(throwable = t)
            }
            when (resultResource) {
                is Resource.Success<String> -> {
                    Logger.d(TAG, "getShareInfo() success data : ${resultResource.data}")
                    // Null data is posted as an empty string, so every success produces an event.
                    reportLiveData.postValue(BaseUIState.UnlikeSuccess(resultResource.data ?: ""))
                }
                is Resource.Error -> {
                    Logger.d(TAG, "getShareInfo() error ${resultResource.errorMsg}")
                    // A failure posts the UnlikeFailed state, which carries no error details.
                    reportLiveData.postValue(BaseUIState.UnlikeFailed)
                }
            }
        }
    }
}
