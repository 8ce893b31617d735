package com.allarel.dawn.aigc.login.model

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.appsfly.AppsFlyUtils
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.viewmodel.BaseHttpViewModel
import com.allarel.dawn.aigc.common.data.login.PhoneVerifyRequest
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.login.network.ApiService
import com.allarel.dawn.aigc.serviceapi.third.IPayService
import java.util.ServiceLoader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LoginViewModel : BaseHttpViewModel<LoginUIState, LoginIntent>() {
    companion object

    var password: String = ""

    var username: String = ""

    /**
     * Starts in register mode, so verifyCode checks the code as a registration code until this is
     * changed.
     */
    private var inputType = InputType.REGISTER.value

    /**
     * No replay and no buffer, so states emitted while nothing is collecting are dropped, and emit
     * suspends until every active collector has taken the value.
     */
    val loginSharedFlow = MutableSharedFlow<LoginUIState>()

    override val mNoneValueIntent: LoginIntent
        get() = LoginIntent.None

    override fun handleIntent(userIntent: LoginIntent) {
        when (userIntent) {
            is LoginIntent.Login -> {
                login(userIntent.username, userIntent.password)
            }

            is LoginIntent.VerifyCode -> {
                verifyCode(userIntent.code)
            }

            is LoginIntent.sendVerifyCode -> {
                sendVerifyCode(userIntent.type, userIntent.username)
            }

            is LoginIntent.sendRegisterVerifyCode -> {
                sendRegisterVerifyCode(userIntent.type, userIntent.username)
            }

            // Placeholder intent with no action, returned as mNoneValueIntent.
            LoginIntent.None -> {

            }

            is LoginIntent.reSendVerifyCode -> reSendVerifyCode()
        }
    }

    internal var apiService = createApiService(ApiService::class.java)
    fun verifyCode(code: String) {
        // Any other inputType value does nothing, and no state is emitted.
        when (inputType) {
            InputType.REGISTER.value -> {
                verifyRegisterCode(code)
            }

            InputType.LOGIN.value -> {
                verifyLoginCode(code)
            }
        }
    }

    fun verifyPhoneCode(code: String) {
        Logger.d("LoginViewModel", "verifyPhoneCode()   username = $username")
        viewModelScope.launch(Dispatchers.IO) {
            // Null when no IPayService implementation is registered with ServiceLoader, and the
            // request is then sent without a pay country.
            val payCountry = ServiceLoader.load(IPayService::class.java)
                .firstOrNull()?.getPayCountry()
            // Every failure is turned into a Resource.Error rather than thrown, so the code below
            // always runs with a result.
            val loginRes = try {
                val res = apiService.verifyPhoneCode(
                    PhoneVerifyRequest(
                        areaCode,
                        code,
                        codeKey,
                        1,
                        username,
                        payCountry
                    )
                )
                // Read before the inner try so that the error logging inside it can still report
                // which URL failed.
                val reqErrorUrl = res.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!res.isSuccessful) {
                        // HTTP 429 gets a localized message, and other HTTP errors keep the raw
                        // status message.
                        val result = if (res.code() == 429) {
                            Resource.Error(
                                res.code(),
                                getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(null, null, res.code(), res.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(
                            result.errorCode,
                            reqErrorUrl ?: "",
                            result.toString()
                        )
                        result
                    } else {
                        val body = res.body()
                        // Only business code 0 with a body counts as success, and a null body
                        // falls through as an error with a null code.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // Code 607: tell listeners that the membership has expired
                            if (body?.code == 607) {
                                runCatching {
                                    LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(
                                        Intent("intent.member.over.time")
                                    )
                                }.onFailure {
                                    it.printStackTrace()
                                }
                            }
                            // A business code of 429 inside a successful HTTP response gets the
                            // same localized message as HTTP 429.
                            val result = if (body?.code == 429) {
                                Resource.Error(
                                    body?.code, getString(R.string.Network_Response_Error_429),
                                    response = res.code()
                                )
                            } else {
                                Resource.Error(body?.code, body?.msg, response = res.code())
                            }
                            StatisticsUtil.httpErrorLogEvent(
                                result.errorCode,
                                reqErrorUrl ?: "",
                                result.toString()
                            )
                            result
                        }
                    }
                } catch (e: Throwable) {
                    val result = Resource.Error(null, null, null, null, e)
                    // Cancellation is still returned as an error but is not reported as an HTTP
                    // failure.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(
                            result.errorCode,
                            reqErrorUrl ?: "",
                            result.toString()
                        )
                    }
                    result
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            when (loginRes) {
                is Resource.Error -> {
                    Logger.d("LoginViewModel", "verifyPhoneCode() error ${loginRes.errorMsg}")
                    loginSharedFlow.emit(LoginUIState.VerifyRegisterCodeFailed(loginRes))
                    // This coroutine runs on IO, so the toast is posted to the main dispatcher.
                    viewModelScope.launch(Dispatchers.Main) {
                        ShowErrorToastAlt(loginRes)
                    }
                    StatisticsUtil.event(
                        null,
                        "status_report",
                        mapOf(
                            "element_content" to "邮箱-手机 登录",
                            "status" to (loginRes.errorMsg ?: ""),
                            "statusMsg" to (loginRes.statusMsg ?: ""),
                            "error_type" to "验证手机验证码失败"
                        )
                    )
                }

                is Resource.Success -> {
                    // Account data is saved only when loginVO is present, yet the states below are
                    // still emitted, possibly with a null loginVO.
                    val loginVO = loginRes.data?.loginVO
                    if (loginVO != null) {
                        setRegister(true)
                        setCurrLoginData(loginVO)
                        AccountManager.saveToken(loginVO.token ?: "")
                        AccountManager.saveLoginData(loginVO)
                        AccountManager.saveUserInfo(
                            UserInfo(
                                nickName = loginVO.nickname,
                                userId = loginVO.userId
                            ),
                            true
                        )
                        AccountManager.setUserName(username)
                        AccountManager.setPassword(password)
                        requestUserNumber(loginVO.userId)
                    }
                    val data = loginRes.data
                    // With no data, the phone timer is reset and nothing is emitted, so collectors
                    // get neither success nor failure.
                    if (data == null) {
                        setReceivePhoneTime(0)
                        return@launch
                    }
                    data.run {
                        // supplyMsg picks the registration result over the plain login result.
                        if (supplyMsg) {
                            AppsFlyUtils.register("phone")
                            StatisticsUtil.register("成功")
                            loginSharedFlow.emit(LoginUIState.VerifyRegisterCodeSuccess(loginVO))
                        } else {
                            AppsFlyUtils.login()
                            StatisticsUtil.login("成功")
                            loginSharedFlow.emit(LoginUIState.LoginSuccess(loginVO, loginType))
                        }
                        // Written on both the register and the login path.
                        MMkvUtils.mmKv.putInt("login_type_key", 2)
                    }
                    setReceivePhoneTime(0)
                }
            }
        }
    }
}
