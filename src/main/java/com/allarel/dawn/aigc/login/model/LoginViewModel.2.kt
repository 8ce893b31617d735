package com.allarel.dawn.aigc.login.model

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.appsfly.AppsFlyUtils
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.viewmodel.BaseHttpViewModel
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.login.SendVerifyCodeReponseData
import com.allarel.dawn.aigc.common.data.login.SendVerifyCodeRequest
import com.allarel.dawn.aigc.common.data.login.VerifyLoginCodeRequest
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.login.network.ApiService
import com.allarel.dawn.aigc.serviceapi.third.IPayService
import java.util.ServiceLoader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 登录 页 --- ViewModel
 */
class LoginViewModel : BaseHttpViewModel<LoginUIState, LoginIntent>() {

    // 登录接口
    private val apiService: ApiService = createApiService(ApiService::class.java)

    // 登录邮箱或账号
    var username: String = ""

    // 登录密码
    var password: String = ""

    // 当前的 codeKey
    var codeKey: String = ""

    /**
     * 发送注册验证码
     *
     * @param type 验证码类型
     * @param username 接收验证码的账号
     */
    private fun sendRegisterVerifyCode(type: Int, username: String) {
        Logger.I("LoginViewModel", true, "[发送注册验证码] 请求数据 type $type username $username")
        viewModelScope.launch {
            val resource = try {
                val sendVerifyCodeRequest = SendVerifyCodeRequest(type, username)
                val response = apiService.sendRegisterCode(
                    sendVerifyCodeRequest
                )
                // 请求地址，用于错误上报
                val requestUrl = response.raw()?.request?.url?.toUri()?.toString()
                // Any exception while reading the response becomes a Resource.Error. Cancellation
                // is kept out of the HTTP error statistics so it is not reported as a server
                // failure.
                try {
                    if (!response.isSuccessful) {
                        // HTTP 429 shows the local 429 text. Other HTTP failures keep the status
                        // code and the HTTP reason phrase.
                        val error = if (response.code() == 429) {
                            Resource.Error(
                                response.code(),
                                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // Success needs both a body and body code 0. A missing body becomes an
                        // error whose body code is null.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            val bodyCode = body?.code
                            try {
                                // 会员过期广播
                                if (bodyCode == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // Body code 429 gets the local 429 text instead of the server's msg,
                            // the same as an HTTP 429.
                            val errorMsg = if (body?.code == 429) {
                                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, errorMsg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // A failure before any response exists, such as a network error, is turned into an
                // error without a statistics event, because no request URL is known yet.
                Resource.Error(null, null, null, null, e)
            }
            when (resource) {
                is Resource.Success -> {
                    val success = resource as Resource.Success<SendVerifyCodeReponseData?>
                    Logger.I("LoginViewModel", true, "sendRegisterVerifyCode() success codeKey = ${success.data?.codeKey}")
                    // The key is reset to "" when the reply has none, so a later verifyLoginCode
                    // never sends a key from an earlier request.
                    codeKey = success.data?.codeKey ?: "" // 没有返回 codeKey 时清空
                    // With an empty key, only a log line is written and no UI state is posted, so
                    // the screen does not move on to code entry.
                    if (!success.data?.codeKey.isNullOrEmpty()) {
                        mUiState.postValue(LoginUIState.GetVerifyRegisterCodeSuccess)
                    } else {
                        Logger.E("LoginViewModel", true, "sendRegisterVerifyCode() success codeKey is null")
                    }
                }

                is Resource.Error -> {
                    val error = resource as Resource.Error
                    Logger.E("LoginViewModel", true, "sendRegisterVerifyCode() error ${error.errorMsg}")
                    // Toasts are dispatched to Main explicitly, whichever dispatcher the result
                    // was handled on.
                    viewModelScope.launch(Dispatchers.Main) {
                        // An empty or null server message falls back to the
                        // login_invalid_length_msg text.
                        if (error.errorMsg.isNullOrEmpty()) {
                            com.allarel.dawn.aigc.base.utils.showToast(
                                com.allarel.dawn.aigc.base.R.string.login_invalid_length_msg
                            )
                        } else {
                            com.allarel.dawn.aigc.base.utils.showToast(error.errorMsg)
                        }
                    }
                    // This map is sent as a "status_report" event. error_type marks this branch as
                    // the register-code failure.
                    val statusMap = mapOf(
                        "element_content" to "邮箱-手机 登录",
                        "status" to (error.errorMsg ?: ""),
                        "statusMsg" to (error.statusMsg ?: ""),
                        "error_type" to "获取注册码失败"
                    )
                    StatisticsUtil.event(
                        null,
                        "status_report",
                        statusMap
                    )
                }
            }
        }
    }

    /**
     * 校验登录验证码
     *
     * @param code 验证码
     */
    private fun verifyLoginCode(code: String) {
        Logger.I("LoginViewModel", true, "verifyLoginCode()")
        // This runs on IO because the service lookup and the account and MMKV writes on success
        // happen in this coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            // The first IPayService found by ServiceLoader is used. With none, payCountry is null
            // and is sent as null.
            val payService = ServiceLoader.load(IPayService::class.java).firstOrNull()
            val payCountry = payService?.getPayCountry()
            val resource = try {
                // codeKey comes from the last sendRegisterVerifyCode result. It is "" if none was
                // received.
                val verifyRegisterCodeRequest = VerifyLoginCodeRequest(
                    code,
                    codeKey,
                    payCountry
                )
                val response = apiService.verifyLoginCode(verifyRegisterCodeRequest)
                // 请求地址，用于错误上报
                val requestUrl = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            val bodyCode = body?.code
                            try {
                                // 会员过期广播
                                if (bodyCode == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val errorMsg = if (body?.code == 429) {
                                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, errorMsg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                            error
                        }
                    } else {
                        val error = if (response.code() == 429) {
                            Resource.Error(
                                response.code(),
                                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                        error
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            when (resource) {
                is Resource.Success -> {
                    val success = resource as Resource.Success<LoginResponseData?>
                    Logger.I("LoginViewModel", true, "verifyLoginCode() success,data=${success.data}")
                    // A success with null data does nothing: no state is saved, no toast is shown
                    // and no UI state is posted.
                    success.data?.let { data ->
                        // 记录登录类型
                        MMkvUtils.mmKv.putInt("login_type_key", 4)
                        // 保存Token
                        AccountManager.saveToken(data.token)
                        // 保存登录数据到本地
                        AccountManager.saveLoginData(data)
                        // 保存用户信息到本地
                        AccountManager.saveUserInfo(UserInfo(userId = data.userId, nickname = data.nickname), true)
                        // AppsFlyer 登录事件上报
                        AppsFlyUtils.login()
                        //登录成功事件上报
                        StatisticsUtil.login("成功")
                        //拉取用户信息
                        requestUserInfo(data.userId, data, username ?: "", password ?: "")
                    }
                }

                is Resource.Error -> {
                    Logger.I("LoginViewModel", true, "verifyLoginCode() error ${resource.errorMsg ?: ""}")
                    viewModelScope.launch(Dispatchers.Main) {
                        // An empty message falls back to the generic network error toast, not the
                        // length message used for the register code.
                        if (TextUtils.isEmpty(resource.errorMsg)) {
                            com.allarel.dawn.aigc.base.utils.showToast(
                                com.allarel.dawn.aigc.base.R.string.common_net_error_toast
                            )
                        } else {
                            com.allarel.dawn.aigc.base.utils.showToast(resource.errorMsg)
                        }
                    }
                    // Same "status_report" event as the register-code path, with a different
                    // error_type label.
                    val statusMap = mapOf(
                        "element_content" to "邮箱-手机 登录",
                        "status" to (resource.errorMsg ?: ""),
                        "statusMsg" to (resource.statusMsg ?: ""),
                        "error_type" to "发送验证码失败"
                    )
                    StatisticsUtil.event(
                        null,
                        "status_report",
                        statusMap
                    )
                }
            }
        }
    }

}
