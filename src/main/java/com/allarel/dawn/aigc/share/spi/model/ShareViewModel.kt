/*
 * Runs the share screen's network calls on viewModelScope, turns each Retrofit response into a
 * Resource through requestApi, and posts a matching ShareUIState on shareData. Each public method
 * starts its own coroutine, so results reach shareData in the order the calls finish, not the
 * order they were made. requestApi sends a statistics event for HTTP and API errors and for
 * exceptions raised while reading the response, except cancellation.
 */
package com.allarel.dawn.aigc.share.spi.model

import android.content.Intent
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.share.SharaParam
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import com.allarel.dawn.aigc.share.spi.network.ApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.concurrent.CancellationException

class ShareViewModel : BaseNoMVIViewModel() {
    /**
     * Created once per ViewModel and shared by every request below.
     */
    private var apiService: ApiService = createApiService(ApiService::class.java)

    companion object {
        const val TAG: String = "ShareViewModel"
    }

    /**
     * The only output channel: every request writes its success or failure state here, and
     * observers tell results apart by the ShareUIState type.
     */
    val shareData = SingleLiveEvent<ShareUIState>()

    // Runs the call and maps the HTTP status and the API code to a Resource, reporting every failure.
    private suspend inline fun <T> requestApi(block: () -> Response<ApiResponse<T>>): Resource<T> {
        return try {
            val response = block()
            // Read before the inner try so that failures while mapping the response can still
            // report the request URL; each missing link in the chain yields null, and then an
            // empty string is logged.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (!response.isSuccessful) {
                    // An HTTP 429 gets a localized message instead of the server's text; any other
                    // non-2xx keeps the raw status, e.g. 500 with its reason phrase becomes
                    // Error(null, null, 500, message).
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(null, null, response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                } else {
                    val body = response.body()
                    // Success needs both a 2xx status and a body code of 0; a 200 with an empty
                    // body falls to the error branch with a null API code.
                    if (body != null && body.code == 0) {
                        Resource.Success(body.data)
                    } else {
                        val code = body?.code
                        // The broadcast sits in its own try, so a failure to send it still lets
                        // the error Resource below be built and returned.
                        try {
                            // 607: membership has expired
                            if (code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context)
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // An API-level 429 also gets the localized message; other codes keep the
                        // server's msg, which may be null.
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
                // Cancellation becomes an Error but sends no statistics event.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Exceptions thrown by block() itself, such as network failures or cancellation,
            // become an Error here without any statistics event.
            Resource.Error(null, null, null, null, e)
        }
    }

    fun getShareInfo(shareParam: SharaParam) {
        viewModelScope.launch {
            val currRs = requestApi {
                apiService.share(shareParam)
            }
            if (currRs is Resource.Success) {
                Log.d(TAG, "getShareInfo() success data : ${currRs.data}")
                // A success whose data is null posts nothing, so observers get no event at all.
                currRs.data?.let { shareData.value = ShareUIState.shareInfoSuccess(it) }
            } else if (currRs is Resource.Error) {
                Log.d(TAG, "getShareInfo() error ${currRs.errorMsg}")
                shareData.value = ShareUIState.shareInfoFailed(currRs)
            }
        }
    }

    fun getMediaById(id: String) {
        viewModelScope.launch {
            val currRs = requestApi {
                apiService.getMediaById(id)
            }
            if (currRs is Resource.Success) {
                Log.d(TAG, "getMediaById() success data : ${currRs.data}")
                currRs.data?.let { shareData.value = ShareUIState.getMediaSuccess(it) }
            } else if (currRs is Resource.Error) {
                Log.d(TAG, "getMediaById() error ${currRs.errorMsg}")
                // Error and any other result both post the same failure state, which carries no
                // error details.
                shareData.value = ShareUIState.getMediaFailed
            } else {
                shareData.value = ShareUIState.getMediaFailed
            }
        }
    }

    /**
     * Returns the Job so the caller can cancel or await the request.
     */
    fun shortLinkMsg(shareId: String): Job = viewModelScope.launch {
        val currRs = requestApi {
            apiService.getShareMsgById(shareId)
        }
        when (currRs) {
            is Resource.Success -> {
                currRs.data?.let {
                    shareData.value = ShareUIState.ShortLinkMsgSuccess(it)
                }
            }
            is Resource.Error -> {
                shareData.value = ShareUIState.ShortLinkMsgFailed(currRs)
            }
        }
    }

    fun generateLinkUrl(requestBody: GenerateLinkUrlRequest): Job =
        viewModelScope.launch {
            val currRs = requestApi {
                apiService.generateLinkUrl(requestBody)
            }
            when (currRs) {
                is Resource.Success -> {
                    currRs.data?.let {
                        shareData.value = ShareUIState.GenerateLinkUrlSuccess(it, requestBody)
                    }
                }

                is Resource.Error -> {
                    // requestApi turns cancellation into an Error instead of rethrowing it, so
                    // this check is what stops a cancelled request from showing as a failure.
                    if (currRs.throwable is CancellationException) {
                        Logger.w(TAG, "generateLinkUrl() CancellationException")
                    } else {
                        shareData.value = ShareUIState.GenerateLinkUrlFailed(currRs)
                    }
                }
            }
        }

    fun qrContentFilter(linkStr: String) {
        viewModelScope.launch {
            val currRs = requestApi {
                apiService.qrContentFilter(linkStr)
            }
            when (currRs) {
                is Resource.Success -> {
                    currRs.data?.let {
                        // linkStr is passed back in both outcomes so the observer can tell which
                        // link the result belongs to.
                        shareData.value = ShareUIState.QrContentFilterSuccess(it, linkStr)
                    }
                }

                is Resource.Error -> {
                    shareData.value = ShareUIState.QrContentFilterFailed(currRs, linkStr)
                }
            }
        }
    }
}
