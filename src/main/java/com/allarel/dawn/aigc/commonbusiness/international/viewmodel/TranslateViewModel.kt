/*
 * Turns a translation request into a state event: translateText launches a coroutine,
 * fetchTranslation calls the service and hands the response to processResponse, and the resulting
 * Resource is emitted on internationalFlow as success or failure. Both helpers return errors as
 * values rather than throwing, so translateText branches only on the two Resource cases. Error
 * responses are logged to StatisticsUtil with the request URL.
 */
package com.allarel.dawn.aigc.commonbusiness.international.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.international.bean.TranslateRequestBody
import com.allarel.dawn.aigc.commonbusiness.international.service.IInternationalService
import com.allarel.dawn.aigc.commonbusiness.international.state.InternationalTextState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.concurrent.CancellationException

class TranslateViewModel : BaseNoMVIViewModel() {
    companion object {
        private const val TAG = "TranslateViewModel"
    }

    private val apiService by lazy {
        createApiService(IInternationalService::class.java)
    }

    /**
     * No replay and no buffer: a state emitted while nothing collects is lost, and emit suspends
     * until current collectors take it.
     */
    val internationalFlow: MutableSharedFlow<InternationalTextState> = MutableSharedFlow()

    /**
     * 对外暴露的唯一入口方法
     */
    fun translateText(body: TranslateRequestBody) {
        viewModelScope.launch {
            when (val result = fetchTranslation(body)) {

                is Resource.Success -> result.data?.let {
                    internationalFlow.emit(InternationalTextState.InternationalTextSuccess(data = it))
                } ?: internationalFlow.emit(
                    InternationalTextState.InternationalTextFailed(
                        error = Resource.Error(throwable = IllegalStateException("Empty translation data"))
                    )
                )

                is Resource.Error -> {
                    internationalFlow.emit(InternationalTextState.InternationalTextFailed(error = result))
                }
            }

        }
    }

    /**
     * 统一网络请求逻辑
     * 注意：不抛出异常，统一返回 Resource
     */
    private suspend fun fetchTranslation(getTextBody: TranslateRequestBody): Resource<String> {
        // Declared outside the try so the inner handler can log against the URL once the call has
        // returned.
        var requestUrl: String? = null

        // Exceptions from the service call itself, such as network failures, reach the outer catch
        // and are returned without a log event.
        return try {

            val response = apiService.translateText(getTextBody)
            // Used only for logging; if any step is null, an empty string is logged.
            requestUrl = response.raw()?.request?.url?.toUri()?.toString()
            try {
                processResponse(response, requestUrl)
            } catch (e: Throwable) {
                // 处理响应出错，包装成 Error，取消的不上报
                val err = Resource.Error(throwable = e)
                // Cancelled requests are still wrapped but add no error event.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(err.errorCode, requestUrl ?: "", err.toString())
                }
                err
            }

        } catch (e: Throwable) {
            // 都失败了，统一包装成 Error
            Resource.Error(throwable = e)
        }
    }

    private fun processResponse(
        response: Response<ApiResponse<String>>,
        requestUrl: String?
    ): Resource<String> {
        // HTTP 429 gets errorCode and a localized message, any other status gets httpCode and the
        // status text; both are logged.
        if (!response.isSuccessful) {
            val err = if (response.code() == 429) {
                Resource.Error(
                    errorCode = response.code(),
                    errorMsg = getString(R.string.Network_Response_Error_429)
                )
            } else {
                Resource.Error(httpCode = response.code(), errorMsg = response.message())
            }
            StatisticsUtil.httpErrorLogEvent(err.errorCode, requestUrl ?: "", err.toString())
            return err
        }

        val body = response.body()
        // A missing body also falls into the error branch, because null never equals 0.
        return if (body?.code == 0) {
            Resource.Success(body.data)
        } else {
            try {
                // Code 607 also sends a local broadcast with this action; a failure to send is
                // only printed, so the error is still returned.
                if (body?.code == 607) {
                    val customIntent = Intent("intent.member.over.time")
                    LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(customIntent)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // Body code 429 reuses the HTTP 429 string; otherwise the server's msg is kept.
            val msg = if (body?.code == 429) {
                getString(R.string.Network_Response_Error_429)
            } else {
                body?.msg
            }

            // Keeps both the body code and the 2xx HTTP status, e.g. code 500 with status 200.
            val err = Resource.Error(
                errorCode = body?.code,
                errorMsg = msg,
                httpCode = response.code()
            )
            StatisticsUtil.httpErrorLogEvent(err.errorCode, requestUrl ?: "", err.toString())
            err
        }
    }
}
