package com.allarel.dawn.aigc.login.model

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseHttpViewModel
import com.allarel.dawn.aigc.common.data.login.PhoneSendCodeRequest
import com.allarel.dawn.aigc.login.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class LoginViewModel : BaseHttpViewModel<LoginUIState, LoginIntent>() {
    
    val phoneSendCodeShareFlow = MutableSharedFlow<LoginUIState>()
    private var areaCode = 0
    private var username = ""

    private val apiService = createApiService(ApiService::class.java)

    /**
     * This runs on the caller's dispatcher and returns nothing. Its only effect is saving the user
     * info.
     */
    suspend fun requestUserNumber(userId: String) {
        Logger.d(TAG, "requestUserNumber()")
        val response = try {
            val result = apiService.getUserInfo(userId)
            // This may be null. Statistics then get an empty URL.
            val url = result.raw()?.request?.url?.toUri()?.toString()
            try {
                if (result.isSuccessful) {
                    val body = result.body()
                    if (body != null && body.code == 0) {
                        Resource.Success(body.data)
                    } else {
                        // A failing broadcast must not stop the Error result from being built and
                        // reported.
                        try {
                            // 607: membership expired
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context)
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // Server text is replaced by the local message only for body code 429.
                        // Otherwise body.msg is used, even if it is null.
                        val errorMsg = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.msg
                        }
                        val error = Resource.Error(body?.code, errorMsg, result.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } else {
                    // For HTTP 429, the status becomes errorCode with a local message. Other
                    // statuses go into the third slot with the HTTP reason phrase.
                    val error = if (result.code() == 429) {
                        Resource.Error(result.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(null, null, result.code(), result.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                }
            } catch (e: Throwable) {
                val error = Resource.Error(null, null, null, null, e)
                // Cancellation is not a request failure, so it is kept out of the error
                // statistics.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Reached when the call itself throws, before any response or URL exists, so no error
            // event is sent. Cancellation also ends up here as an Error result instead of being
            // rethrown.
            Resource.Error(null, null, null, null, e)
        }
        when (response) {
            is Resource.Success -> {
                Logger.d(
                    TAG,
                    "requestUserNumber() success data = ${response.data}"
                )
                // A success with null data is only logged and saves nothing.
                response.data?.let { AccountManager.saveUserInfo(it, true) }

            }
            is Resource.Error -> {
                Logger.d(TAG, "requestUserNumber() error ${response.errorMsg}")
            }
        }
    }




    //请求发送手机验证码
    fun sendPhoneCode(areaCode: Int, username: String) {
        Logger.d(TAG, "sendPhoneCode  areaCode = $areaCode    username = $username")
        this.areaCode = areaCode
        this.username = username

        // 使用 IO 线程处理网络请求
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                val param = PhoneSendCodeRequest(areaCode, 6, 1, username)
                val result = apiService.sendCode(param)
                val url = result.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!result.isSuccessful) {
                        val error = if (result.code() == 429) {
                            Resource.Error(result.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, result.code(), result.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = result.body()
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // A failing broadcast must not stop the Error result from being built
                            // and reported.
                            try {
                                // 607: membership expired
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val errorMsg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, errorMsg, result.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // Cancellation is not a request failure, so it is kept out of the error
                    // statistics.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Reached when the call itself throws, before any response or URL exists, so no
                // error event is sent. Cancellation also ends up here as an Error result instead
                // of being rethrown.
                Resource.Error(null, null, null, null, e)
            }
            when (response) {
                is Resource.Success -> {
                    val data =  response.data
                    Logger.d(
                        TAG,
                        "sendPhoneCode() success needRegister = ${data?.needRegister}"
                    )
                    // A missing flag is treated as an existing account, so the login path is
                    // taken.
                    val isNeedRegister =  data?.needRegister ?: false
                    // Stamped on every successful send, whether the flow goes on to register or
                    // log in.
                    receivePhoneTime = System.currentTimeMillis()
                    if (isNeedRegister) {
                        inputType = InputType.REGISTER.value
                    } else {
                        inputType = InputType.LOGIN.value
                        // Only the login path stores a code key. A registration reply leaves the
                        // previous codeKey in place, and missing data stores an empty one.
                        codeKey = data?.codeKey.orEmpty()
                        Logger.i(TAG, "sendPhoneCode() codeKey = $codeKey")
                    }
                    // With no replay or buffer, this suspends until current collectors take the
                    // value, and is dropped if none are collecting.
                    phoneSendCodeShareFlow.emit(LoginUIState.PhoneSendCodeSuccess)
                }

                is Resource.Error -> {
                    Logger.e(TAG, "sendPhoneCode() error ${response.errorMsg}")
                    phoneSendCodeShareFlow.emit(
                        LoginUIState.PhoneSendCodeFailed(response)
                    )
                    // Switch to main thread
                    viewModelScope.launch(Dispatchers.Main) {
                        loginErrorToastTwo(response)
                    }
                    val params: MutableMap<String, Any?> = mutableMapOf()
                    params["element_content"] = "邮箱-手机 登录"
                    params["status"] = response.errorMsg ?: ""
                    params["statusMsg"] = response.statusMsg ?: ""
                    params["error_type"] = "获取手机验证码失败"
                    StatisticsUtil.event(null, "status_report", params)
                }
            }
        }
    }


    companion object {
        private const val TAG = "LoginViewModel"
    }
}
