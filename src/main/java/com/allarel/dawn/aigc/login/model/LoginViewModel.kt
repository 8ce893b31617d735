package com.allarel.dawn.aigc.login.model

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseHttpViewModel
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.web.SystemSettingViewModel
import com.allarel.dawn.aigc.login.network.ApiService
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.CancellationException

class LoginViewModel : BaseHttpViewModel<LoginUIState, LoginIntent>() {

    private var areaCode = 0
    @Volatile
    private var currLoginData: LoginResponseData? = null
    private var isRegister = false
    private var receivePhoneTime = 0L
    override val mNoneValueIntent: LoginIntent = LoginIntent.None
    private var password = ""
    private var username = ""
    private var phoneNumber = ""
    private var loginType = LoginType.EMAIL.value//登录类型
    private var inputType = InputType.REGISTER.value
    private var codeKey = ""
    private val loginLiveData = SingleLiveEvent<LoginUIState>()
    private val loginSharedFlow = MutableSharedFlow<LoginUIState>()
    private val updateInfoSharedFlow = MutableSharedFlow<LoginUIState>()
    private val phoneSendCodeShareFlow = MutableSharedFlow<LoginUIState>()
    private val h5ViewModel: SystemSettingViewModel by lazy {
        ViewModelPool.getViewModel(SystemSettingViewModel::class.java)
    }
    private val loginAbShareFlow = MutableSharedFlow<LoginUIState>()
    private val loginAbGiftResultShareFlow = MutableSharedFlow<LoginUIState>()
    val apiService: ApiService = createApiService(ApiService::class.java)


    companion object {
        const val AGREEMENT_TYPE = "AGREEMENT"
        const val EMAIL_TYPE = 4
        const val GOOGLE_TYPE = 1
        const val LINE_TYPE = 3
        const val LOGIN_TYPE_KEY = "login_type_key"
        const val MOBILE_TYPE = 2
        const val TAG = "LoginViewModel"
        const val TOURIST_TYPE = 5
    }

    /**
     * Fetches the user's info after login. On success it persists the account data and emits
     * LoginSuccess on the update or login flow, chosen by isUpdateInfo. On failure it emits
     * LoginFailed and reports the error.
     */
    private suspend fun requestUserInfo(
        userId: String,
        loginUserInfo: LoginResponseData,
        userName: String,
        password: String,
        token: String? = null,
        loginType: Int = 0,
        isUpdateInfo: Boolean = false
    ) {
        Logger.d(TAG, "requestUserInfo()")
        var requestUrl: String? = null
        val userInfoResult: Resource<UserInfo?> = try {
            // A null or empty token uses the overload without an explicit token.
            val resp = if (token.isNullOrEmpty()) apiService.getUserInfo(userId) else apiService.getUserInfo(token, userId)
            // Captured before the body is read so that every error report below can include the
            // request URL; it falls back to "" when unavailable.
            requestUrl = resp.raw()?.request?.url?.uri()?.toString()
            try {
                if (!resp.isSuccessful) {
                    // HTTP 429 puts the status in errorCode with a localized message, while other
                    // non-2xx responses put it in statusCode with the raw HTTP message.
                    val error = if (resp.code() == 429) {
                        Resource.Error(
                            errorCode = resp.code(),
                            errorMsg = getString(R.string.Network_Response_Error_429)
                        )
                    } else {
                        Resource.Error(statusCode = resp.code(), statusMsg = resp.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                    error
                } else {
                    val body = resp.body()
                    // A 2xx response counts as success only when the body exists and its code is
                    // 0.
                    if (body != null && body.code == 0) {
                        Resource.Success(body.data)
                    } else {
                        val code = body?.code
                        if (code != null) {
                            // A failing broadcast must not prevent the error result from being
                            // built.
                            try {
                                // 607 means the membership has expired
                                if (code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                        // A body code of 429 gets the same localized message as an HTTP 429.
                        val errorMsg = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.msg
                        }
                        val error = Resource.Error(
                            errorCode = body?.code,
                            errorMsg = errorMsg,
                            statusCode = resp.code()
                        )
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                        error
                    }
                }
            } catch (e: Throwable) {
                val error = Resource.Error(throwable = e)
                // Only non-cancellation failures are reported, so a cancelled coroutine does not
                // show up as an HTTP error in statistics.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Reached when the request itself throws: requestUrl is still unknown here, and
            // nothing is sent to statistics.
            Resource.Error(throwable = e)
        }
        when (userInfoResult) {
            is Resource.Success -> {
                Logger.d(TAG, "requestUserInfo() success data = ${userInfoResult.data}")
                // A successful response with null data returns without saving anything or emitting
                // any state.
                val userInfo = userInfoResult.data ?: return
                // Account data is stored before the success event is emitted, so collectors
                // reacting to LoginSuccess already find the token and user info saved.
                AccountManager.saveToken(loginUserInfo.token)
                AccountManager.saveLoginData(loginUserInfo)
                AccountManager.saveUserInfo(userInfo, isUpdateInfo)
                AccountManager.setUserName(userName)
                AccountManager.setPassword(password)
                if (isUpdateInfo) {
                    updateInfoSharedFlow.emit(LoginUIState.LoginSuccess(loginUserInfo, loginType))
                } else {
                    loginSharedFlow.emit(LoginUIState.LoginSuccess(loginUserInfo, loginType))
                }
            }
            is Resource.Error -> {
                Logger.d(TAG, "requestUserInfo() error ${userInfoResult.errorMsg}")
                // Failures always go to loginSharedFlow, even when isUpdateInfo is true.
                loginSharedFlow.emit(LoginUIState.LoginFailed)


                //请求用户信息失败 上报
                val eMap = mutableMapOf<String, String>()
                eMap["element_content"] = "邮箱-手机 登录"
                eMap["status"] = userInfoResult.errorMsg.orEmpty()
                eMap["statusMsg"] = userInfoResult.statusMsg.orEmpty()
                eMap["error_type"] = "请求用户信息失败"
                StatisticsUtil.event(null, "status_report", eMap)
            }
        }
    }
}
