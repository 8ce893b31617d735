/*
 * Sends two network calls from this view model's coroutine scope, so both stop when the view model
 * is cleared. getTokenLog fetches a token log on the IO dispatcher and sorts the response into a
 * Resource result. Only a non-null body with code 0 counts as success. Other body codes, HTTP
 * failures and thrown exceptions become Resource.Error, and most of these are also sent to
 * StatisticsUtil. The result is only logged, never exposed. reportError posts a JSON error report
 * and drops any failure.
 */
package com.allarel.dawn.aigc.base.viewmodel

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpConst
import com.allarel.dawn.aigc.base.http.UUIDUtil
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.CancellationException

class SLSViewModel : BaseNoMVIViewModel() {
    /**
     * Both calls read this property at the moment they run, so replacing the var redirects later
     * calls.
     */
    var apiService =  createApiService<ISLSService>(ISLSService::class.java)
    fun getTokenLog() {
        Logger.i(TAG, "getTokenLog()")
        viewModelScope.launch(Dispatchers.IO) {
            // This outer catch handles failures of the request itself, before a url exists, so
            // those errors are not sent to StatisticsUtil.
            val result = try {
                val response = apiService.getTokenLog()
                // The url may be null and is then logged as an empty string.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // HTTP success alone is not enough: a 200 response whose body code is 607
                        // still takes the error branch.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // The broadcast is guarded so that a failure here cannot stop the
                            // error from being built and logged.
                            try {
                                // 607: 会员过期，发送本地广播
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                            // For body code 429 the server's msg is replaced with a localized
                            // string; errorCode stays the body code and the HTTP status goes in
                            // the third argument.
                            val msg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, msg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    } else {
                        // For an HTTP-level 429 the HTTP status itself becomes errorCode; any
                        // other status keeps its HTTP message instead.
                        val error = if (response.code() == HttpConst.HTTP_ERROR_429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } catch (throwable: Throwable) {
                    val error = Resource.Error(null, null, null, null, throwable)
                    // A cancelled coroutine is still turned into an error result but is not
                    // reported as an HTTP error.
                    if (throwable !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (throwable: Throwable) {
                Resource.Error(null, null, null, null, throwable)
            }
            when (result) {
                is Resource.Success -> {
                    Logger.i(TAG, "getTokenLog() success ")
                }

                is Resource.Error -> {
                    Logger.i(TAG, "getTokenLog error message = ${result.errorMsg ?: ""}")
                }
            }
        }
    }

    /**
     * 记录SLS错误日志
     * 日志内容：平台、设备ID、错误类型、错误信息
     */
    fun reportError(errorType:String,errorMessage:String){
        // It is launched without a dispatcher, so it starts on viewModelScope's main dispatcher,
        // unlike getTokenLog.
        viewModelScope.launch() {
            val map = mutableMapOf<String,Any>()
            map["platform"] = "Android"
            map["deviceID"] = UUIDUtil.generateUUID()
            map["errorType"] = errorType
            map["errorMessage"] = errorMessage
            val gson = Gson()
            val json = gson.toJson(map)
            // A failure is only printed, and the debug log below runs either way.
            try {
                apiService.slsWrongWrite(
                    json
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
                )
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            Logger.d(TAG, "reportError,errorType=$errorType")
        }
    }



    companion object {
        private const val TAG = "ALogViewModel"
    }
}
