/*
 * Signs a user in or up through a third-party account. It builds a ThirdLoginRequest carrying an
 * optional country from the first IPayService that ServiceLoader finds, calls apiService, and
 * turns the HTTP response into a Resource. A body code other than 0, an unsuccessful HTTP status
 * and a thrown error each become a Resource.Error, and 429 maps to a localized message. On success
 * the login data is stored in AccountManager, analytics record a register or a login depending on
 * supplyMsg, loginSharedFlow receives the success state, and then the login type is saved in MMKV.
 * On error loginSharedFlow receives a failure state and a status_report event is sent.
 */
package com.allarel.dawn.aigc.login.model

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.appsfly.AppsFlyUtils
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.common.data.login.ThirdLoginRequest
import com.allarel.dawn.aigc.common.data.login.ThirdLoginResponse
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.serviceapi.third.IPayService
import java.util.LinkedHashMap
import java.util.ServiceLoader
import java.util.concurrent.CancellationException

/**
 * 第三方工具登录或注册
 *
 * @param thirdId 第三方id
 * @param authToken 授权码
 */
suspend fun LoginViewModel.thirdLoginOrRegister(thirdId: String, authToken: String) {
    // Null when ServiceLoader finds no IPayService implementation; otherwise the first one found
    // supplies the country.
    val location = ServiceLoader.load(IPayService::class.java).firstOrNull()?.getPayCountry()
    val thirdLoginData = ThirdLoginRequest(thirdId, authToken, location)
    val resource: Resource<ThirdLoginResponse> = try {
        val response = apiService.thirdLoginOrRegister(thirdLoginData)
        // Read before the body is inspected so each logged failure can name its URL; an empty
        // string is logged when any part of the chain is null.
        val requestUrl: String? = response.raw()?.request?.url?.toUri()?.toString()
        try {
            if (response.isSuccessful) {
                val body = response.body()
                // Success needs both a body and code 0; a missing body also lands in the error
                // branch, with a null errorCode.
                if (body != null && body.code == 0) {
                    Resource.Success(body.data)
                } else {
                    // The broadcast is wrapped so a failure while sending it cannot stop the error
                    // Resource from being built.
                    try {
                        // 607: membership expired
                        if (body?.code == 607) {
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    // Code 429 in the body gets the localized rate-limit text; any other code
                    // passes the server's msg through unchanged.
                    val errorMsg = if (body?.code == 429) {
                        getString(R.string.Network_Response_Error_429)
                    } else {
                        body?.msg
                    }
                    val error: Resource.Error =
                        Resource.Error(errorCode = body?.code, errorMsg = errorMsg, httpCode = response.code())
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                    error
                }
            } else {
                // For HTTP 429 the status goes into errorCode, matching the in-body 429 case.
                // Other statuses keep httpCode and httpMsg instead.
                val error: Resource.Error = if (response.code() == 429) {
                    Resource.Error(errorCode = response.code(), errorMsg = getString(R.string.Network_Response_Error_429))
                } else {
                    Resource.Error(httpCode = response.code(), httpMsg = response.message())
                }
                StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                error
            }
        } catch (e: Throwable) {
            // The inner catch covers failures while reading the response; here a
            // CancellationException becomes an error value without being logged or rethrown.
            val error: Resource.Error = Resource.Error(throwable = e)
            if (e !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
            }
            error
        }
    } catch (e: Throwable) {
        // The outer catch covers the API call itself and rethrows cancellation so it reaches the
        // coroutine; other throwables become an error that is not logged.
        if (e is CancellationException) throw e
        Resource.Error(throwable = e)
    }
    when (resource) {
        is Resource.Success -> {
            Logger.I("LoginViewModel", true, "thirdLoginOrRegister() result.data = ${resource.data}")
            // The session is persisted only when loginVO is present; isRegister becomes true here
            // whatever supplyMsg says.
            resource.data?.loginVO?.let { loginVO->
                isRegister = true
                currLoginData = loginVO
                AccountManager.saveToken(loginVO.token ?: "")
                AccountManager.saveLoginData(loginVO)
                AccountManager.saveUserInfo(
                    UserInfo(
                        id = loginVO.userId,
                        nickname = loginVO.nickname
                    ), true
                )
                // These are the view model's current username and password, and each is saved as
                // an empty string when null.
                AccountManager.setUserName(username ?: "")
                AccountManager.setPassword(password ?: "")
                requestUserNumber(loginVO.userId)
            }
            // When supplyMsg is true the result counts as a registration and notifyLoginSuccess is
            // skipped; when false it counts as a login and listeners get the same id and nickname
            // saved above.
            resource.data?.let { data ->
                if (data.supplyMsg) {
                    AppsFlyUtils.register(thirdLoginData.type)
                    StatisticsUtil.register("\u6210\u529f")
                } else {
                    data.loginVO?.let { loginVO->
                        AccountManager.notifyLoginSuccess(
                            UserInfo(
                                id = loginVO.userId,
                                nickname = loginVO.nickname
                            )
                        )
                    }
                    AppsFlyUtils.login()
                    StatisticsUtil.login("\u6210\u529f")
                }
            }
            // Null data ends the call here, so no success state is emitted and no login type is
            // saved.
            val data = resource.data ?: return
            loginSharedFlow.emit(LoginUIState.thirdLoginOrRegisterSuccess(data, thirdLoginData.type))
            // GOOGLE stores 1 and LINE stores 3; any other type leaves the stored value unchanged.
            if (thirdLoginData.type == "GOOGLE") {
                MMkvUtils.mmKv.putInt("login_type_key", 1)
            } else if (thirdLoginData.type == "LINE") {
                MMkvUtils.mmKv.putInt("login_type_key", 3)
            }
        }
        is Resource.Error -> {
            Logger.I("LoginViewModel", true, "thirdLoginOrRegister userInfoUpdate() error ${resource.errorMsg}")
            // A null errorMsg is emitted as empty text, together with the request's type.
            loginSharedFlow.emit(LoginUIState.thirdLoginOrRegisterFailed(resource.errorMsg ?: "", thirdLoginData.type))

            // Reporting is wrapped so an exception from StatisticsUtil.event is swallowed after
            // the failure state has already been emitted.
            try { //log
                val bundle = LinkedHashMap<String, String>()
                bundle["element_content"] = "\u90ae\u7bb1-\u624b\u673a\u0020\u767b\u5f55"
                bundle["status"] = resource.errorMsg ?: ""
                bundle["statusMsg"] = resource.httpMsg ?: ""
                bundle["error_type"] = "\u7b2c\u4e09\u65b9\u767b\u5f55\u6216\u6ce8\u518c\u5931\u8d25"
                StatisticsUtil.event(null, "status_report", bundle)
            } catch (e: Exception) {
            }
        }
    }
}
