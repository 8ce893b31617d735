/*
 * Fetches domain URLs, a media record by id and a QR login result from the API service, and
 * publishes each outcome as a UI state. Each public method launches a coroutine on the IO
 * dispatcher in viewModelScope and runs its call through executeRequest. It then posts a success
 * or failure state to mUiState. executeRequest turns HTTP failures, nonzero business codes and
 * thrown exceptions into Resource.Error, and only a body with code 0 into Resource.Success. It
 * also sends a local broadcast when the business code is 607.
 */
package com.allarel.dawn.aigc.scan.spi

import android.content.Intent
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpConst
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseHttpViewModel
import com.allarel.dawn.aigc.scan.spi.model.ScanIntent
import com.allarel.dawn.aigc.scan.spi.model.ScanIntent.None
import com.allarel.dawn.aigc.scan.spi.model.ScanUIState
import com.allarel.dawn.aigc.scan.spi.model.ScanUIState.getDomainUrlFailed
import com.allarel.dawn.aigc.scan.spi.model.ScanUIState.getDomainUrlSuccess
import com.allarel.dawn.aigc.scan.spi.model.ScanUIState.getMediaFailed
import com.allarel.dawn.aigc.scan.spi.model.ScanUIState.getMediaSuccess
import com.allarel.dawn.aigc.scan.spi.model.ScanUIState.qrLoginFailed
import com.allarel.dawn.aigc.scan.spi.model.ScanUIState.qrLoginSuccess
import com.allarel.dawn.aigc.scan.spi.network.ApiService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class ScanViewModel : BaseHttpViewModel<ScanUIState, ScanIntent>() {

    companion object {
        const val TAG = "ScanViewModel"
    }

    /**
     * Created once when the view model is built and shared by all three request methods.
     */
    private var apiService: ApiService = createApiService(ApiService::class.java)

    /**
     * Runs an API call and maps the HTTP and business result into a [Resource],
     * reporting every failure except cancellation.
     */
    private suspend inline fun <T> executeRequest(
        block: suspend () -> Response<ApiResponse<T>>
    ): Resource<T> {
        try {
            val response = block()
            // The request URL, read from the raw response, is only used for statistics events, and
            // an empty string stands in when it is null.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (!response.isSuccessful) {
                    // For HTTP 429, the error holds the status code and a localized message. Every
                    // other non-2xx status passes the status code and reason phrase in the third
                    // and fourth positions instead.
                    val error = if (response.code() == HttpConst.HTTP_ERROR_429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(null, null, response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    return error
                }
                val body = response.body()
                // Success needs both a body and business code 0. For example, HTTP 200 with body
                // code 607 still falls through to the error path below.
                if (body != null && body.code == 0) {
                    return Resource.Success(body.data)
                }
                // The broadcast is wrapped in its own try, so a failure while sending it is only
                // printed and the method still returns the business error.
                try {
                    // 607: membership expired
                    if (body?.code == 607) {
                        LocalBroadcastManager.getInstance(AppUtil.getContext())
                            .sendBroadcast(Intent("intent.member.over.time"))
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // Business code 429 also gets the localized message. Any other code uses the
                // server's msg, and a null body yields a null code and message.
                val msg = if (body?.code == 429) {
                    getString(R.string.Network_Response_Error_429)
                } else {
                    body?.msg
                }
                val error = Resource.Error(body?.code, msg, response.code())
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                return error
            } catch (e: Throwable) {
                val error = Resource.Error(null, null, null, null, e)
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                return error
            }
        } catch (e: Throwable) {
            // Rethrowing cancellation lets the coroutine stop instead of reporting a cancelled
            // call as an Error.
            if (e is CancellationException) throw e
            // Failures thrown by block() itself, other than cancellation, come back as an Error
            // without a statistics event.
            return Resource.Error(null, null, null, null, e)
        }
    }

    fun getDomainUrl() {
        viewModelScope.launch(Dispatchers.IO) {
            // A success with null data posts nothing, so observers receive neither the success nor
            // the failure state for that call.
            when (val res = executeRequest { apiService.getDomainUrl() }) {
                is Resource.Success -> {
                    Log.d(TAG, "getDomainUrl() success data : ${res.data}")
                    res.data?.let {
                        // postValue is used because this coroutine runs on an IO thread rather
                        // than the main thread.
                        mUiState.postValue(
                            getDomainUrlSuccess(
                                domainUrlList = it as ArrayList<String>
                            )
                        )
                    }
                }

                is Resource.Error -> {
                    Log.d(TAG, "getDomainUrl() error ${res.errorMsg}")
                    mUiState.postValue(
                        getDomainUrlFailed
                    )
                }
            }
        }
    }

    fun getMediaById(id:String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The id goes straight into the request. The flow follows getDomainUrl: a success
            // posts the returned entity, and null data posts nothing.
            when (val res = executeRequest { apiService.getMediaById(id) }) {
                is Resource.Success -> {
                    Log.d(TAG, "getMediaById() success data : ${res.data}")
                    res.data?.let {
                        mUiState.postValue(
                            getMediaSuccess(
                                mediaEntity = it
                            )
                        )
                    }
                }

                is Resource.Error -> {
                    Log.d(TAG, "getMediaById() error ${res.errorMsg}")
                    mUiState.postValue(
                        getMediaFailed
                    )
                }
            }
        }
    }

    fun qrLogin(qrId:String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val res = executeRequest { apiService.qrLogin(qrId) }) {
                is Resource.Success -> {
                    Log.d(TAG, "qrLogin() success data : ${res.data}")
                    // The returned data is only checked for null, and its value is not passed on
                    // in qrLoginSuccess.
                    res.data?.let {
                        mUiState.postValue(
                            qrLoginSuccess
                        )
                    }
                }

                is Resource.Error -> {
                    Log.d(TAG, "qrLogin() error ${res.errorMsg}")
                    // The failure state carries errorMsg, which can be null, for example when the
                    // error came from a thrown exception.
                    mUiState.postValue(
                        qrLoginFailed(res.errorMsg)
                    )
                }
            }
        }
    }

    override fun handleIntent(userIntent: ScanIntent) {

    }

    /**
     * Supplies None to the base class as its no-value intent.
     */
    override val mNoneValueIntent: ScanIntent
        get() = None

}
