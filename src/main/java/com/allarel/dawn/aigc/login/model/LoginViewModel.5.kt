package com.allarel.dawn.aigc.login.model

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.appsfly.AppsFlyUtils
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.EncryptoUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.viewmodel.BaseHttpViewModel
import com.allarel.dawn.aigc.common.data.login.LoginRequest
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.login.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class LoginViewModel : BaseHttpViewModel<LoginUIState, LoginIntent>() {

    companion object {
        private const val TAG = "LoginViewModel"
    }

    /**
     * With the default settings this flow has no replay, so a LoginFailed emitted while nothing is
     * collecting is dropped and not delivered later.
     */
    val loginSharedFlow = MutableSharedFlow<LoginUIState>()

    private val apiService = createApiService(ApiService::class.java)

    /**
     * 用户登录
     */
    fun login(username: String, password: String) {
        Logger.I(TAG, true, "login() username = $username")
        // Both network calls and all the storage writes run on the IO dispatcher inside a single
        // coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            var encryptPassword: String? = null
            // The RSA public key is cached on h5ViewModel and fetched only when that cache is null
            // or empty, so later logins reuse it.
            if (h5ViewModel.publicKey.isNullOrEmpty()) {
                Logger.E(TAG, true, "login() publicKey is null or empty")
                val result = try {
                    val response = h5ViewModel.apiService.getRsaPublicKey()
                    val url = response.raw()?.request()?.url()?.uri()?.toString()
                    try {
                        if (!response.isSuccessful) {
                            // For HTTP 429 the error uses the localized rate-limit text; for any
                            // other status it keeps the raw status code and message.
                            val error = if (response.code() == 429) {
                                Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                            } else {
                                Resource.Error(null, null, response.code(), response.message())
                            }
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        } else {
                            val body = response.body()
                            // An HTTP 2xx response counts as success only when the body's code is
                            // 0; a missing body or any other code becomes an Error that carries
                            // the HTTP status.
                            if (body != null && body.code == 0) {
                                Resource.Success(body.data)
                            } else {
                                val code = body?.code
                                if (code != null) {
                                    // Broadcast failures are only printed, so the Error result
                                    // below is still built and returned.
                                    try {
                                        // 607: membership expired
                                        if (code == 607) {
                                            LocalBroadcastManager.getInstance(AppUtil.context)
                                                .sendBroadcast(Intent("intent.member.over.time"))
                                        }
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                }
                                val errorMsg = if (body?.code == 429) {
                                    getString(R.string.Network_Response_Error_429)
                                } else {
                                    body?.msg
                                }
                                val error = Resource.Error(body?.code, errorMsg, response.code())
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                error
                            }
                        }
                    } catch (e: Throwable) {
                        val error = Resource.Error(null, null, null, null, e)
                        // Coroutine cancellation also lands here as an Error result, but it is
                        // kept out of the HTTP error statistics.
                        if (e !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        }
                        error
                    }
                } catch (e: Throwable) {
                    Resource.Error(null, null, null, null, e)
                }
                when (result) {
                    is Resource.Success -> {
                        Logger.I(TAG, true, "login() getRsaPublicKey success")
                        // Null key data becomes an empty string, so the empty check below reports
                        // it as LoginFailed.
                        val publicKey = result.data ?: ""
                        h5ViewModel.publicKey = publicKey
                        if (h5ViewModel.publicKey.isNullOrEmpty()) {
                            Logger.E(TAG, true, "login() publicKey is null or empty")
                            loginSharedFlow.emit(LoginUIState.LoginFailed)
                        } else {
                            encryptPassword = EncryptoUtil.encryptByPublicKey(h5ViewModel.publicKey, password)
                        }
                    }
                    is Resource.Error -> {
                        // A key fetch failure is reported with its own error_type, which separates
                        // it from a failure of the login call itself.
                        Logger.d(TAG, "login() error ${result.errorMsg}")
                        loginSharedFlow.emit(LoginUIState.LoginFailed)
                        val report = linkedMapOf(
                            "element_content" to "邮箱-手机 登录",
                            "status" to (result.errorMsg ?: ""),
                            "statusMsg" to (result.statusMsg ?: ""),
                            "error_type" to "获取密码加密失败",
                        )
                        StatisticsUtil.event(null, "status_report", report)
                    }
                }
            } else {
                // With a cached key, the password is encrypted at once and no network request is
                // made.
                encryptPassword = EncryptoUtil.encryptByPublicKey(h5ViewModel.publicKey, password)
            }

            val loginResult = try {
                val response = apiService.login(LoginRequest(username, encryptPassword ?: ""))
                val url = response.raw()?.request()?.url()?.uri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            val code = body?.code
                            if (code != null) {
                                try {
                                    // 607: membership expired
                                    if (code == 607) {
                                        LocalBroadcastManager.getInstance(AppUtil.context)
                                            .sendBroadcast(Intent("intent.member.over.time"))
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                            // A body code of 429 is shown with the same localized rate-limit text
                            // as an HTTP 429.
                            val errorMsg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, errorMsg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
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
            when (loginResult) {
                is Resource.Success -> {
                    Logger.I(TAG, true, "login() success")
                    // A successful response with null data ends the coroutine without saving
                    // anything or emitting a state.
                    val data: LoginResponseData = loginResult.data ?: return@launch
                    // The token, login data and user info are stored before the user info request
                    // is made.
                    AccountManager.saveToken(data.token)
                    AccountManager.saveLoginData(data)
                    val userInfo = UserInfo(
                        null,
                        userId = data.userId,
                        nickname = data.nickname
                    )
                    AccountManager.saveUserInfo(userInfo, true)

                    AppsFlyUtils.login()

                    StatisticsUtil.login("成功")

                    MMkvUtils.getMmKv().putInt("login_type_key", 4)

                    // 请求用户信息
                    requestUserInfo(data.userId, data, username, password)
                }
                is Resource.Error -> {
                    Logger.E(TAG, true, "login() error ${loginResult.errorMsg}")
                    loginSharedFlow.emit(LoginUIState.LoginFailed)
                    // The same report shape as the key-fetch failure is used, with error_type
                    // marking the login request as the failing step.
                    val report = linkedMapOf(
                        "element_content" to "邮箱-手机 登录",
                        "status" to (loginResult.errorMsg ?: ""),
                        "statusMsg" to (loginResult.statusMsg ?: ""),
                        "error_type" to "请求登录接口失败",
                    )
                    StatisticsUtil.event(null, "status_report", report)
                }
            }
        }
    }

}
