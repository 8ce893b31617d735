/*
 * Fetches the latest pop for "PERSONAL_CENTER" and publishes the outcome on a shared flow.
 * getLatestPopup() cancels any running request, then fetchLatestPopup() turns the HTTP response
 * into a Resource. A failed call, a non-2xx status or a body whose code is not 0 becomes an Error;
 * otherwise the body's data becomes Success. HTTP and business errors are reported through
 * StatisticsUtil, and the result is emitted as a LatestPopState.
 */
package com.allarel.dawn.aigc.commonbusiness.updatelatest

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.member.bean.LatestPopInfo
import com.allarel.dawn.aigc.commonbusiness.member.state.LatestPopState
import com.allarel.dawn.aigc.commonbusiness.updatelatest.service.IUpdateLatestService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class UpdateLatestViewModel : BaseNoMVIViewModel() {

    /**
     * Kept so that a new request or onCleared can cancel the running one.
     */
    private var requestJob: Job? = null

    companion object {
        private const val TAG = "UpdateViewModel"
    }

    val apiService: IUpdateLatestService by lazy {
        createApiService(IUpdateLatestService::class.java)
    }

    /**
     * There is no replay or buffer, so states emitted while nothing collects are dropped.
     */
    val latestPopFlow = MutableSharedFlow<LatestPopState>()

    fun getLatestPopup() {
        try {
            requestJob?.let {
                if (it.isActive) {
                    it.cancel()
                }
            }

            requestJob = viewModelScope.launch {
                val result = fetchLatestPopup()
                when (result) {
                    is Resource.Success -> {
                        // A success with null data emits nothing, so collectors see no state.
                        result?.data?.let { latestPopFlow.emit(LatestPopState.Success(it)) }
                    }

                    is Resource.Error -> {
                        Logger.d(TAG, "getFeatureGoods() failed error = $result")
                        latestPopFlow.emit(LatestPopState.Error(result))
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private suspend fun fetchLatestPopup(): Resource<LatestPopInfo> {
        val response = try {
            apiService.getLatestPopup("PERSONAL_CENTER")
        } catch (t: Throwable) {
            // Failures that happen before any response exists carry only the throwable and are not
            // sent to statistics.
            return Resource.Error(throwable = t)
        }

        val httpUrl = try {
            // The request URL serves only as the statistics label, and null becomes an empty
            // string.
            response.raw()?.request?.url?.toUri()?.toString()
        } catch (t: Throwable) {
            return Resource.Error(throwable = t)
        }

        return try {
            if (!response.isSuccessful) {
                // For example, HTTP 429 yields code 429 with the localized message, while HTTP 500
                // keeps the status code and the server message.
                val error = if (response.code() == 429) {
                    Resource.Error(
                        errorCode = 429,
                        errorMsg = R.string.Network_Response_Error_429.getString()
                    )
                } else {
                    Resource.Error(null, null, response.code(), response.message())
                }
                //收集非业务错误日志
                com.allarel.dawn.aigc.base.statistics.StatisticsUtil.httpErrorLogEvent(
                    error.errorCode,
                    httpUrl ?: "",
                    error.toString()
                )
                return error
            }

            val body = response.body()
            // Code 0 in the body marks success, and a null body also counts as a failure.
            if (body == null || body.code != 0) {
                // Code 607 also sends a local intent.member.over.time broadcast, then goes on to
                // the normal error path.
                if (body?.code == 607) {
                    try {
                        LocalBroadcastManager.getInstance(AppUtil.context)
                            .sendBroadcast(Intent("intent.member.over.time"))
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                    }
                }
                val message =
                    if (body?.code == 429) R.string.Network_Response_Error_429.getString() else body?.msg
                val error = Resource.Error(body?.code, message, response.code())
                com.allarel.dawn.aigc.base.statistics.StatisticsUtil.httpErrorLogEvent(
                    error.errorCode,
                    httpUrl ?: "",
                    error.toString()
                )
                return error
            }

            // The data may still be null here, in which case getLatestPopup emits nothing.
            Resource.Success(body.data)
        } catch (t: Throwable) {
            val error = Resource.Error(throwable = t)
            // Cancellation exceptions are returned but are not sent to statistics.
            if (t !is CancellationException) {
                com.allarel.dawn.aigc.base.statistics.StatisticsUtil.httpErrorLogEvent(
                    error.errorCode,
                    httpUrl ?: "",
                    error.toString()
                )
            }
            return error
        }
    }

    /**
     * Public so that UpdateLatestManager.clear() can call it directly; it cancels any running
     * request and drops the job.
     */
    public override fun onCleared() {
        super.onCleared()
        requestJob?.let {
            if (it.isActive) {
                it.cancel()
            }
            requestJob = null
        }
    }
}
