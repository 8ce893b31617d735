/*
 * Loads the dialogue page configuration and exposes it to the UI as a StateFlow of Resource.
 * loadConfig clears the state to null, waits, calls ChatHttpService and stores either the mapped
 * result or an error; retry just repeats this. handleConfigResponse turns HTTP failures and
 * non-200 business codes into Resource.Error, logs them through StatisticsUtil, and broadcasts
 * intent.member.over.time on code 607.
 */
package com.allarel.dawn.aigc.base.viewmodel

import android.content.Intent

import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpConst
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import retrofit2.Response

class ComposeViewModel : BaseNoMVIViewModel() {

    private val apiService: ChatHttpService by lazy {
        createApiService(ChatHttpService::class.java)
    }

    /**
     * Null means not yet requested or loading; observers see null again at the start of each load.
     */
    private val _configState = MutableStateFlow<Resource<ProfileConfig>?>(null)
    val configState: StateFlow<Resource<ProfileConfig>?> = _configState.asStateFlow()

    fun loadConfig() {
        viewModelScope.launch {
            // 重置状态
            _configState.value = null
            // A fixed two-second pause runs before every request, retries included, while the
            // state stays null.
            delay(2000)
            // Exceptions from the call itself are wrapped here without being logged, because
            // handleConfigResponse only sees completed responses.
            _configState.value = try {
                handleConfigResponse(apiService.getChatConfig())
            } catch (error: Throwable) {
                Resource.Error(throwable = error)
            }
        }
    }

    fun retry() {
        loadConfig()
    }

    private fun handleConfigResponse(response: Response<NewApiResponse<ProfileConfig>>): Resource<ProfileConfig> {
        val url = response.raw()?.request?.url?.toUri()?.toString()
        return try {
            // 检查 HTTP 状态码
            if (!response.isSuccessful) {
                // HTTP 429 gets a localized message; any other failure keeps the status code and
                // the server's reason phrase.
                val res = if (response.code() == HttpConst.HTTP_ERROR_429) {
                    Resource.Error(errorCode = response.code(), errorMsg = getString(R.string.Network_Response_Error_429))
                } else {
                    Resource.Error(errorCode = response.code(), errorMsg = response.message())
                }
                StatisticsUtil.httpErrorLogEvent(res.errorCode, url ?: "", res.toString())
                return res
            }

            val body = response.body()

            // 检查业务错误码
            if (body?.code == 200) {
                return Resource.Success(body.result)
            }

            // A failure to send this broadcast is only printed, and the response is still returned
            // as an error.
            if (body?.code == 607) {
                try {
                    LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(Intent("intent.member.over.time"))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // 将业务错误转换为 Resource.Error
            val res = Resource.Error(
                errorCode = body?.code, errorMsg = if (body?.code == 429) {
                    getString(R.string.Network_Response_Error_429)
                } else {
                    body?.message
                },
                httpCode = response.code()
            )
            StatisticsUtil.httpErrorLogEvent(res.errorCode, url ?: "", res.toString())
            res
        } catch (error: Throwable) {
            val res = Resource.Error(throwable = error)
            // Cancellation is returned unlogged; any other exception raised while mapping is
            // logged.
            if (error is CancellationException) {
                return res
            }
            StatisticsUtil.httpErrorLogEvent(res.errorCode, url ?: "", res.toString())
            res
        }
    }
}
