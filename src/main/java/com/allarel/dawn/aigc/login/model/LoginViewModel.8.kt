package com.allarel.dawn.aigc.login.model

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseHttpViewModel
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.login.SendVerifyCodeRequest
import com.allarel.dawn.aigc.common.data.user.UserUpdateRequestBody
import com.allarel.dawn.aigc.login.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class LoginViewModel(application: Application) : BaseHttpViewModel<LoginUIState, LoginIntent>(application) {

    companion object {
        private const val TAG = "LoginViewModel"
    }

    /**
     * Volatile because IO coroutines read and write this field.
     */
    @Volatile
    var currLoginData: LoginResponseData? = null

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the value.
     * States emitted while nothing collects are lost.
     */
    val loginSharedFlow: MutableSharedFlow<LoginUIState> = MutableSharedFlow()
    var loginType: Int = LoginType.EMAIL.value
    var inputType: Int = InputType.REGISTER.value
    var phoneNumber: String = ""
    var username: String = ""
    var password: String = ""
    var codeKey: String = ""
    var receivePhoneTime: Long = 0L
    var isRegister = false
    private var areaCode: Int = 0

    private var apiService = createApiService(ApiService::class.java)

    //    获取邮箱登录、手机登录验证码，以及获注册验证码
    fun sendVerifyCode(type: Int, user: String) {
        Logger.I(TAG, true, "sendVerifyCode() type = $type")
        viewModelScope.launch(Dispatchers.IO) {
            // These fields are set before the request, so they keep the new values even when
            // sending fails.
            loginType = type
            username = user
            val resource = try {
                val response = apiService.sendLoginCode(SendVerifyCodeRequest(type, user))
                val url = response.raw()?.request()?.url()?.uri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // A 429 status uses the localized rate-limit message instead of the raw
                        // HTTP message.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // Success needs both a 2xx status and body code 0. A missing body gives an
                        // error with a null body code.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // Broadcast failures are swallowed so they cannot replace the error
                            // result built below.
                            try {
                                // Body code 607 also notifies local receivers of
                                // "intent.member.over.time" before the error is returned.
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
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
                    // The imported java.util.concurrent.CancellationException is the same type
                    // coroutine cancellation throws, so a cancelled request is not reported as an
                    // HTTP error; the error is still returned.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            when (resource) {
                is Resource.Success -> {
                    Logger.I(TAG, true, "sendVerifyCode() success needRegister = ${resource.data?.needRegister}")
                    // When needRegister is true, inputType becomes REGISTER and codeKey is left
                    // unchanged. Otherwise codeKey is stored, or cleared to "" if the response has
                    // none.
                    if (resource.data?.needRegister == true) {
                        inputType = InputType.REGISTER.value
                        loginSharedFlow.emit(LoginUIState.SetPassword)
                    } else {
                        inputType = InputType.LOGIN.value
                        codeKey = resource.data?.codeKey ?: ""
                        Logger.i(TAG, "sendVerifyCode() codeKey = $codeKey")
                        loginSharedFlow.emit(LoginUIState.VerifyLoginCode)
                    }
                }

                is Resource.Error -> {
                    Logger.E(TAG, true, "sendVerifyCode() error ${resource.errorMsg}")
                    // Error reporting is handed to EmailLoginFailedReporter on the main thread.
                    // This coroutine stays on IO.
                    viewModelScope.launch(Dispatchers.Main, block = EmailLoginFailedReporter(resource, this@LoginViewModel))
                }
            }
        }
    }

    fun setAreaCode(areaCode: Int) {
        this.areaCode = areaCode
    }


    fun thirdLoginOrRegister(accessToken: String, thirdLoginType: String) {
        viewModelScope.launch(Dispatchers.IO, block = ThirdLoginOrRegister(accessToken, thirdLoginType, this@LoginViewModel))
    }


    fun userInfoUpdate(requestBody: UserUpdateRequestBody, editType: UpdateUserInfoType) {
        Logger.d(TAG, "userInfoUpdate() requestBody = $requestBody")
        viewModelScope.launch(Dispatchers.IO) {
            val resource = try {
                // Without login data the request is sent with an empty token.
                val token = currLoginData?.token ?: ""
                val response = apiService.userInfoUpdate(token, requestBody)
                val url = response.raw()?.request()?.url()?.uri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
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
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            when (resource) {
                is Resource.Success -> {
                    // If login data was cleared while the request ran, the success is dropped and
                    // no state is emitted.
                    val data = currLoginData ?: return@launch
                    // The local copy is updated to the requested nickname before the profile is
                    // reloaded through requestUserInfo.
                    data.nickname = requestBody.nickname
                    Logger.d(TAG, "userInfoUpdate() success nickname = ${requestBody.nickname}           currLoginData = $data       userName = $username")
                    requestUserInfo(data.userId, data, username, password, data.token, isUpdate = true)
                }

                is Resource.Error -> {
                    Logger.d(TAG, "userInfoUpdate() error ${resource.errorMsg}")
                    // A null error message is emitted as an empty string, so collectors always
                    // receive a non-null value.
                    loginSharedFlow.emit(LoginUIState.UserInfoUpdateFailed(resource.errorMsg ?: ""))
                    //上报
                    val data = linkedMapOf(
                        "element_content" to "邮箱-手机 登录",
                        "status" to (resource.errorMsg ?: ""),
                        "statusMsg" to (resource.statusMsg ?: ""),
                        "error_type" to "更新用户信息失败"
                    )
                    StatisticsUtil.event(null, "status_report", data)
                }
            }
        }
    }


}
