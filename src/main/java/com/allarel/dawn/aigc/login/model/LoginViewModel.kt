/*
 * Drives the email, phone and password sign-in screens. Each public method or handled intent
 * launches a coroutine in viewModelScope that calls ApiService and folds the Retrofit response
 * into a Resource; success needs envelope code 0, or 200 for the AB endpoint. Failures are
 * reported to StatisticsUtil, and on success the token, login data and user info are persisted
 * through AccountManager. Results reach the UI through several MutableSharedFlows and through
 * mUiState. Fields such as username, password, loginType, inputType, codeKey and areaCode carry
 * state between steps, so a send-code call has to run before the matching verify call, and a
 * public key cached on the shared SystemSettingViewModel is fetched on demand to encrypt
 * passwords.
 */
package com.allarel.dawn.aigc.login.model

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.appsfly.AppsFlyUtils
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.EncryptoUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseHttpViewModel
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.common.data.login.LoginAbResponse
import com.allarel.dawn.aigc.common.data.login.LoginRequest
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.login.PhoneSendCodeRequest
import com.allarel.dawn.aigc.common.data.login.PhoneVerifyRequest
import com.allarel.dawn.aigc.common.data.login.SendVerifyCodeReponseData
import com.allarel.dawn.aigc.common.data.login.SendVerifyCodeRequest
import com.allarel.dawn.aigc.common.data.login.VerifyLoginCodeRequest
import com.allarel.dawn.aigc.common.data.login.VerifyRegisterCodeRequest
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.common.data.user.UserUpdateRequestBody
import com.allarel.dawn.aigc.commonbusiness.web.SystemSettingViewModel
import com.allarel.dawn.aigc.login.network.ApiService
import com.allarel.dawn.aigc.login.model.thirdLoginOrRegister as thirdLoginOrRegisterRequest
import com.allarel.dawn.aigc.serviceapi.third.IPayService
import java.util.ServiceLoader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The type arguments bind the base view model to LoginUIState states and LoginIntent intents.
 * handleIntent below is the entry point for intents, while several public methods, such as
 * sendPhoneCode, verifyPhoneCode and userInfoUpdate, are called directly.
 */
class LoginViewModel : BaseHttpViewModel<LoginUIState, LoginIntent>() {

    /**
     * Phone area code, written by sendPhoneCode and setAreaCode and read by verifyPhoneCode when
     * it builds the PhoneVerifyRequest, so a send or preset must come before verification.
     */
    private var areaCode = 0
    @Volatile
    var currLoginData: LoginResponseData? = null
    /**
     * Set to true after a register-code or phone-code verification succeeds; nothing in this class
     * sets it back to false.
     */
    var isRegister = false
    /**
     * Wall-clock milliseconds of the last successful phone code send. verifyPhoneCode sets it back
     * to 0 after any successful verification, including one whose response carries no data.
     */
    var receivePhoneTime = 0L
    override val mNoneValueIntent: LoginIntent = LoginIntent.None
    /**
     * Plain password held between steps. verifyRegisterCode encrypts it, and
     * AccountManager.setPassword stores it after successful registration, phone verification or
     * profile fetches. Nothing in this class assigns it, so the screen has to set it before those
     * calls.
     */
    var password = ""
    /**
     * Account currently being signed in, set by sendVerifyCode and sendPhoneCode and reused by
     * reSendVerifyCode, verifyRegisterCode, verifyPhoneCode and the profile-saving calls.
     */
    var username = ""
    var phoneNumber = ""
    /**
     * Type value sent with email verification requests. sendVerifyCode overwrites it with its type
     * argument, reSendVerifyCode and verifyRegisterCode send it, and verifyPhoneCode forwards it
     * inside LoginSuccess.
     */
    var loginType = LoginType.EMAIL.value//登录类型
    /**
     * Chooses between the register and login flows. sendVerifyCode and sendPhoneCode set it from
     * the server's needRegister flag, and verifyCode and reSendVerifyCode branch on it; it starts
     * as REGISTER.
     */
    var inputType = InputType.REGISTER.value
    /**
     * Server-issued key paired with the code the user types; every verify request sends it back.
     * The login branch of sendVerifyCode and sendPhoneCode replaces it, as do
     * sendRegisterVerifyCode and reSendVerifyCode, and an absent key becomes an empty string.
     */
    var codeKey = ""
    val loginLiveData = SingleLiveEvent<LoginUIState>()
    /**
     * A MutableSharedFlow with no replay and no buffer: emit suspends until every active collector
     * has taken the value, and a value emitted while nothing collects is dropped. Screens
     * therefore have to be collecting before a request finishes. Most login, registration and
     * failure states go here.
     */
    val loginSharedFlow = MutableSharedFlow<LoginUIState>()
    /**
     * Follows the same delivery rules as loginSharedFlow. It only receives LoginSuccess from
     * requestUserInfo called with isUpdateInfo = true, which happens after userInfoUpdate; update
     * failures go to loginSharedFlow instead.
     */
    val updateInfoSharedFlow = MutableSharedFlow<LoginUIState>()
    /**
     * Receives only the outcomes of sendPhoneCode, success or failure.
     */
    val phoneSendCodeShareFlow = MutableSharedFlow<LoginUIState>()
    /**
     * Shared instance taken from ViewModelPool on first access. Its publicKey acts as a cache that
     * login and verifyRegisterCode read and write, so a key fetched by one call is reused by later
     * ones.
     */
    private val h5ViewModel: SystemSettingViewModel by lazy {
        ViewModelPool.getViewModel(SystemSettingViewModel::class.java)
    }
    /**
     * Receives only the results of getLoginAbInfo.
     */
    val loginAbShareFlow = MutableSharedFlow<LoginUIState>()
    val loginAbGiftResultShareFlow = MutableSharedFlow<LoginUIState>()
    /**
     * Created once per view model. Every request in this class goes through it, except the
     * public-key fetch, which uses h5ViewModel.apiService.
     */
    val apiService: ApiService = createApiService(ApiService::class.java)


    /**
     * LOGIN_TYPE_KEY equals the literal key that the success paths write into MMKV. The values 4
     * and 2 written there by the email and phone paths match EMAIL_TYPE and MOBILE_TYPE.
     */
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
     * Fetches the full profile and commits the session only when it arrives. It saves the token
     * and login data from loginUserInfo, the profile, and the given user name and password. It
     * then emits LoginSuccess to updateInfoSharedFlow when isUpdateInfo is true and to
     * loginSharedFlow otherwise. The loginType parameter shadows the field, so callers that omit
     * it (login, verifyLoginCode, nickNameNotifyLogin) report 0. It runs in the caller's
     * coroutine.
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
            // A non-empty token selects the overload that takes an explicit token, which
            // userInfoUpdate uses; otherwise only the user id is sent.
            val resp = if (token.isNullOrEmpty()) apiService.getUserInfo(userId) else apiService.getUserInfo(token, userId)
            // The request URL is captured before the response is parsed so that error reports can
            // name the endpoint. It stays null if the call itself threw, and reports then use an
            // empty string.
            requestUrl = resp.raw()?.request?.url?.toUri()?.toString()
            try {
                // Three failure shapes are told apart: an HTTP failure, HTTP success with a
                // non-zero envelope code, and an exception while reading. Example: HTTP 429 gives
                // errorCode 429 with the localized rate-limit text, while HTTP 500 gives httpCode
                // 500 and the HTTP message, with errorCode left null.
                if (!resp.isSuccessful) {
                    val error = if (resp.code() == 429) {
                        Resource.Error(
                            errorCode = resp.code(),
                            errorMsg = getString(R.string.Network_Response_Error_429)
                        )
                    } else {
                        Resource.Error(httpCode = resp.code(), httpMsg = resp.message())
                    }
                    // Each HTTP failure is sent to httpErrorLogEvent once, before the Error is
                    // returned as the value of the try expression.
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                    error
                } else {
                    val body = resp.body()
                    // Envelope code 0 is the only success. A null body on an HTTP 2xx response
                    // falls into the error branch with a null errorCode and the HTTP status in
                    // httpCode.
                    if (body != null && body.code == 0) {
                        Resource.Success(body.data)
                    } else {
                        val code = body?.code
                        if (code != null) {
                            // Broadcast failures are printed and swallowed, so a broadcast problem
                            // cannot replace the business error that is built below.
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
                        // A body code of 429 uses the localized rate-limit text instead of the
                        // server msg. Example: HTTP 200 with envelope code 429 yields errorCode
                        // 429, the localized text, and httpCode 200.
                        val errorMsg = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.msg
                        }
                        val error = Resource.Error(
                            errorCode = body?.code,
                            errorMsg = errorMsg,
                            httpCode = resp.code()
                        )
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                        error
                    }
                }
            } catch (e: Throwable) {
                val error = Resource.Error(throwable = e)
                // Cancellation still becomes an Error value, but it is not logged as an HTTP
                // failure.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Exceptions thrown by the request itself, before any response exists, become an Error
            // without a statistics report.
            Resource.Error(throwable = e)
        }
        when (userInfoResult) {
            is Resource.Success -> {
                Logger.d(TAG, "requestUserInfo() success data = ${userInfoResult.data}")
                // A successful response with null data returns here without saving anything or
                // emitting, so no collector is notified.
                val userInfo = userInfoResult.data ?: return
                // The token and login data come from the earlier login response, not from this
                // profile call.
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
                // Failure is emitted on loginSharedFlow whatever isUpdateInfo is, so an update
                // screen only learns of a failed profile fetch through that flow.
                loginSharedFlow.emit(LoginUIState.LoginFailed)


                //请求用户信息失败 上报
                val eMap = mutableMapOf<String, String>()
                eMap["element_content"] = "邮箱-手机 登录"
                // In status reports, status carries the business error message and statusMsg the
                // HTTP message; either may be an empty string.
                eMap["status"] = userInfoResult.errorMsg.orEmpty()
                eMap["statusMsg"] = userInfoResult.httpMsg.orEmpty()
                eMap["error_type"] = "请求用户信息失败"
                StatisticsUtil.event(null, "status_report", eMap)
            }
        }
    }

    /**
     * 发送注册验证码
     *
     * @param type 验证码类型
     * @param username 接收验证码的账号
     */
    private fun sendRegisterVerifyCode(type: Int, username: String) {
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher. On success it
        // stores codeKey for verifyRegisterCode and posts GetVerifyRegisterCodeSuccess to mUiState
        // only when the key is non-empty. An empty key is only logged, and the UI then receives no
        // state at all. Errors show a toast and are reported with a fixed error_type.
        Logger.I("LoginViewModel", true, "[发送注册验证码] 请求数据 type $type username $username")
        viewModelScope.launch {
            val resource = try {
                val sendVerifyCodeRequest = SendVerifyCodeRequest(type, username)
                val response = apiService.sendRegisterCode(
                    sendVerifyCodeRequest
                )
                // 请求地址，用于错误上报
                val requestUrl = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(
                                response.code(),
                                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                            )
                        } else {
                            // The positional arguments follow errorCode, errorMsg, httpCode,
                            // httpMsg, so the HTTP status lands in httpCode and the reason phrase
                            // in httpMsg.
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                        error
                    } else {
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
                    val success = resource as Resource.Success<SendVerifyCodeReponseData?>
                    Logger.I("LoginViewModel", true, "sendRegisterVerifyCode() success codeKey = ${success.data?.codeKey}")
                    codeKey = success.data?.codeKey ?: "" // 没有返回 codeKey 时清空
                    if (!success.data?.codeKey.isNullOrEmpty()) {
                        // This state goes to mUiState rather than loginSharedFlow, so the screen
                        // has to observe both to follow the registration flow.
                        mUiState.postValue(LoginUIState.GetVerifyRegisterCodeSuccess)
                    } else {
                        Logger.E("LoginViewModel", true, "sendRegisterVerifyCode() success codeKey is null")
                    }
                }

                is Resource.Error -> {
                    val error = resource as Resource.Error
                    Logger.E("LoginViewModel", true, "sendRegisterVerifyCode() error ${error.errorMsg}")
                    // The toast runs in a child coroutine on Dispatchers.Main. Without an error
                    // message, the fixed login_invalid_length_msg text is shown.
                    viewModelScope.launch(Dispatchers.Main) {
                        if (error.errorMsg.isNullOrEmpty()) {
                            com.allarel.dawn.aigc.base.utils.showToast(
                                com.allarel.dawn.aigc.base.R.string.login_invalid_length_msg
                            )
                        } else {
                            com.allarel.dawn.aigc.base.utils.showToast(error.errorMsg)
                        }
                    }
                    val statusMap = mutableMapOf(
                        "element_content" to "邮箱-手机 登录",
                        "status" to (error.errorMsg ?: ""),
                        "statusMsg" to (error.httpMsg ?: ""),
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
        // Checks an email login code on Dispatchers.IO, sending codeKey from an earlier
        // sendVerifyCode or reSendVerifyCode. On success the session is saved at once from the
        // login response, and requestUserInfo then fetches the profile and emits LoginSuccess. On
        // error a toast is shown and a report is sent, with no flow emission.
        Logger.I("LoginViewModel", true, "verifyLoginCode()")
        viewModelScope.launch(Dispatchers.IO) {
            // ServiceLoader looks up registered IPayService implementations on each call.
            // firstOrNull takes the first one, or yields null when none is registered, and the
            // request then carries a null pay country.
            val payService = ServiceLoader.load(IPayService::class.java).firstOrNull()
            val payCountry = payService?.getPayCountry()
            val resource = try {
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
                    // Null data on success skips all saving and emits nothing.
                    success.data?.let { data ->
                        // 记录登录类型
                        MMkvUtils.mmKv.putInt("login_type_key", 4)
                        // 保存Token
                        AccountManager.saveToken(data.token)
                        // 保存登录数据到本地
                        AccountManager.saveLoginData(data)
                        // 保存用户信息到本地
                        AccountManager.saveUserInfo(UserInfo(id = data.userId, nickname = data.nickname), true)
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
                    // An empty error message falls back to the generic network-error toast.
                    viewModelScope.launch(Dispatchers.Main) {
                        if (TextUtils.isEmpty(resource.errorMsg)) {
                            com.allarel.dawn.aigc.base.utils.showToast(
                                com.allarel.dawn.aigc.base.R.string.common_net_error_toast
                            )
                        } else {
                            com.allarel.dawn.aigc.base.utils.showToast(resource.errorMsg)
                        }
                    }
                    val statusMap = mutableMapOf(
                        "element_content" to "邮箱-手机 登录",
                        "status" to (resource.errorMsg ?: ""),
                        "statusMsg" to (resource.httpMsg ?: ""),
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

    /**
     * Completes email registration. It ensures a public key exists, encrypts the password field,
     * then submits code, codeKey, loginType and username. The key comes from the shared
     * h5ViewModel cache or is fetched once through toResource and cached there. On success the
     * session is saved and VerifyRegisterCodeSuccess is emitted. On failure
     * VerifyRegisterCodeFailed is emitted, a toast is shown and the failure is reported.
     */
    private fun verifyRegisterCode(code: String) {
        Logger.I(
            "LoginViewModel",
            true,
            "[验证-注册验证码] 请求数据 code $code codeKey $codeKey loginType $loginType username $username"
        )
        // No dispatcher is given, so this coroutine starts on viewModelScope's main dispatcher.
        viewModelScope.launch {
            var encryptPassword: String? = null
            if (!h5ViewModel.publicKey.isNullOrEmpty()) {
                encryptPassword = EncryptoUtil.encryptByPublicKey(h5ViewModel.publicKey, password)
            }else{
                Logger.I("LoginViewModel", true, "verifyRegisterCode() publicKey is null or empty")
                // Because toResource is inline, the lambda body is compiled into this coroutine
                // and may call suspend functions.
                val res = toResource { h5ViewModel.apiService.getRsaPublicKey() }
                if (res is Resource.Success) {
                    Logger.I("LoginViewModel", true, "verifyRegisterCode() getRsaPublicKey success")
                    // The fetched key is stored in the shared cache even when it is empty, so the
                    // next call sees an empty cache and fetches again.
                    h5ViewModel.publicKey = res.data ?: ""
                    if(!h5ViewModel.publicKey.isNullOrEmpty()){
                        encryptPassword = EncryptoUtil.encryptByPublicKey(h5ViewModel.publicKey, password)
                    }else{
                        Logger.E("LoginViewModel", true, "login() publicKey is null or empty")
                        // An empty key is signalled as LoginFailed on mUiState, whereas a fetch
                        // error below is emitted on loginSharedFlow as VerifyRegisterCodeFailed.
                        mUiState.postValue(LoginUIState.LoginFailed)
                        return@launch
                    }
                }else if(res is Resource.Error){
                    Logger.E("LoginViewModel", true, "verifyRegisterCode() getRsaPublicKey error ${res.errorMsg}")
                    loginSharedFlow.emit(LoginUIState.VerifyRegisterCodeFailed(result = res))
                    return@launch
                }
            }
            val service: IPayService? = ServiceLoader.load(IPayService::class.java).firstOrNull()
            val country: String? = service?.getPayCountry()
            val res = toResource {
                // A null encryption result is sent as an empty password string. The type field
                // carries the current loginType value.
                apiService.verifyRegisterCode(
                    VerifyRegisterCodeRequest(
                        code = code,
                        codeKey = codeKey,
                        password = encryptPassword ?: "",
                        type = loginType,
                        username = username,
                        countryIsoTwo = country
                    )
                )
            }
            when (res) {
                is Resource.Success -> {
                    Logger.I("LoginViewModel", true, "verifyRegisterCode() success codeKey = ${res.data}")
                    // isRegister and currLoginData are set before the null check. A success
                    // without data therefore still marks registration and leaves currLoginData
                    // null, and nothing is emitted.
                    isRegister = true
                    val info = res.data
                    currLoginData = info
                    if (info == null) return@launch
                    // 4 is the same value as EMAIL_TYPE.
                    MMkvUtils.mmKv.putInt("login_type_key", 4)
                    AppsFlyUtils.register("email")
                    StatisticsUtil.register("成功")
                    //绑定登录
                    AccountManager.saveToken(info.token ?: "")
                    AccountManager.saveLoginData(info)
                    AccountManager.setUserName(username)
                    AccountManager.setPassword(password)
                    AccountManager.saveUserInfo(UserInfo(id = info.userId), true)
                    // No profile request follows here; only a UserInfo holding the user id was
                    // saved. nickNameNotifyLogin or userInfoUpdate can later refresh the profile
                    // from currLoginData.
                    loginSharedFlow.emit(LoginUIState.VerifyRegisterCodeSuccess(info))
                }

                is Resource.Error -> {
                    Logger.E("LoginViewModel", true, "verifyRegisterCode() error ${res.errorMsg}")
                    loginSharedFlow.emit(LoginUIState.VerifyRegisterCodeFailed(result = res))
                    viewModelScope.launch(Dispatchers.Main) {
                        // The helper is built with the error and then invoked as a function on the
                        // main dispatcher.
                        LoginErrorToastTwo(res)()
                    }
                    StatisticsUtil.event(
                        null,
                        "status_report",
                        mutableMapOf(
                            "element_content" to "邮箱-手机 登录",
                            "status" to (res.errorMsg ?: ""),
                            "statusMsg" to (res.httpMsg ?: ""),
                            "error_type" to "验证注册码失败"
                        )
                    )
                }
            }
        }
    }

    // Turns an API response into a Resource and reports failed requests
    private inline fun <T> toResource(call: () -> Response<ApiResponse<T>>): Resource<T> {
        // Applies the same decision rules as the inline copies elsewhere in this class: HTTP
        // failure, envelope code 0 as success, any other envelope code as a business error with a
        // 607 broadcast, and exceptions as Error. An exception from call() returns early without a
        // statistics report. One thrown while reading the response is reported unless it is a
        // CancellationException.
        val response: Response<ApiResponse<T>>
        val url: String?
        try {
            response = call()
            // The URL is read inside the first try, so a failure here is treated like a failed
            // call and is not reported.
            url = response.raw()?.request?.url?.toUri()?.toString()
        } catch (e: Throwable) {
            return Resource.Error(throwable = e)
        }
        return try {
            if (!response.isSuccessful) {
                val error = if (response.code() == 429) {
                    Resource.Error(errorCode = response.code(), errorMsg = getString(R.string.Network_Response_Error_429))
                } else {
                    Resource.Error(httpCode = response.code(), httpMsg = response.message())
                }
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                return error
            }
            val body = response.body()
            if (body != null && body.code == 0) {
                return Resource.Success(body.data)
            }
            try {
                if (body?.code == 607) {
                    // notify that the membership has expired
                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                        .sendBroadcast(Intent("intent.member.over.time"))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            val message = if (body?.code == 429) {
                getString(R.string.Network_Response_Error_429)
            } else {
                body?.msg
            }
            // Example: HTTP 200 with envelope code 1001 and msg "x" yields Error(errorCode = 1001,
            // errorMsg = "x", httpCode = 200). A null body gives null for the first two values.
            val error = Resource.Error(body?.code, message, response.code())
            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
            error
        } catch (e: Throwable) {
            val error = Resource.Error(throwable = e)
            if (e !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
            }
            error
        }
    }

    //获取登录AB奖励 结果接口
    fun getLoginAbGiftResultInfo(isAbOpen: Boolean) {
        // Delegates all the work to LoginAbGiftResultLoader, handing it isAbOpen and this view
        // model, and runs its load inside viewModelScope.
        viewModelScope.launch {
            LoginAbGiftResultLoader(isAbOpen, this@LoginViewModel).load()
        }
    }

    /**
     * Fetches login AB data through an endpoint with a different envelope: success is code 200,
     * the payload is in result and the message in message, rather than code 0, data and msg.
     * Success with data emits LoginAbResultSuccess, while success with null data emits nothing.
     * Any error emits LoginAbResultFail with the error's string form and errorCode.
     */
    fun getLoginAbInfo() {
        viewModelScope.launch {
            val resource: Resource<LoginAbResponse> = try {
                val response = apiService.getLoginAbInfo()
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // HTTP 层失败
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            // Two positional arguments fill errorCode and errorMsg. A non-429 HTTP
                            // failure, for example 503, therefore reports its status as errorCode
                            // and the reason phrase as errorMsg, and LoginAbResultFail receives
                            // 503.
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            // 业务层失败, 607 为会员过期
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            val error = Resource.Error(body?.code, message, response.code())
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
            if (resource is Resource.Success<LoginAbResponse>) {
                resource.data?.apply {
                    loginAbShareFlow.emit(LoginUIState.LoginAbResultSuccess(this))
                }
            } else if (resource is Resource.Error) {
                loginAbShareFlow.emit(LoginUIState.LoginAbResultFail(resource.toString(), resource.errorCode))
            }
        }
    }

    /**
     * 用户登录
     */
    fun login(username: String, password: String) {
        // Runs a password login on Dispatchers.IO. The password is encrypted with the cached
        // public key, which is fetched first when the cache is empty; an empty or failed fetch
        // emits LoginFailed and stops. The encrypted password goes to apiService.login. On success
        // the token, login data and a minimal UserInfo are saved, and requestUserInfo then fetches
        // the full profile and emits LoginSuccess. The parameters shadow the username and password
        // fields.
        Logger.I(TAG, true, "login() username = $username")
        viewModelScope.launch(Dispatchers.IO) {
            var encryptPassword: String? = null
            if (h5ViewModel.publicKey.isNullOrEmpty()) {
                Logger.E(TAG, true, "login() publicKey is null or empty")
                val result = try {
                    val response = h5ViewModel.apiService.getRsaPublicKey()
                    val url = response.raw()?.request?.url?.toUri()?.toString()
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
                when (result) {
                    is Resource.Success -> {
                        Logger.I(TAG, true, "login() getRsaPublicKey success")
                        // Null data is cached as an empty string, so the check below fails,
                        // LoginFailed is emitted, and the next login fetches the key again.
                        val publicKey = result.data ?: ""
                        h5ViewModel.publicKey = publicKey
                        if (h5ViewModel.publicKey.isNullOrEmpty()) {
                            Logger.E(TAG, true, "login() publicKey is null or empty")
                            loginSharedFlow.emit(LoginUIState.LoginFailed)
                            return@launch
                        } else {
                            encryptPassword = EncryptoUtil.encryptByPublicKey(h5ViewModel.publicKey, password)
                        }
                    }
                    is Resource.Error -> {
                        Logger.d(TAG, "login() error ${result.errorMsg}")
                        loginSharedFlow.emit(LoginUIState.LoginFailed)
                        // linkedMapOf keeps the report keys in insertion order.
                        val report = linkedMapOf(
                            "element_content" to "邮箱-手机 登录",
                            "status" to (result.errorMsg ?: ""),
                            "statusMsg" to (result.httpMsg ?: ""),
                            "error_type" to "获取密码加密失败",
                        )
                        StatisticsUtil.event(null, "status_report", report)
                        return@launch
                    }
                }
            } else {
                encryptPassword = EncryptoUtil.encryptByPublicKey(h5ViewModel.publicKey, password)
            }

            val loginResult = try {
                // A missing encryption result is sent as an empty password.
                val response = apiService.login(LoginRequest(username, encryptPassword ?: ""))
                val url = response.raw()?.request?.url?.toUri()?.toString()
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
                    // Null data returns silently, with no flow emission.
                    val data: LoginResponseData = loginResult.data ?: return@launch
                    AccountManager.saveToken(data.token)
                    AccountManager.saveLoginData(data)
                    val userInfo = UserInfo(
                        null,
                        id = data.userId,
                        nickname = data.nickname
                    )
                    AccountManager.saveUserInfo(userInfo, true)

                    AppsFlyUtils.login()

                    StatisticsUtil.login("成功")

                    // 4 is the same value as EMAIL_TYPE.
                    MMkvUtils.mmKv.putInt("login_type_key", 4)

                    // 请求用户信息
                    requestUserInfo(data.userId, data, username, password)
                }
                is Resource.Error -> {
                    Logger.E(TAG, true, "login() error ${loginResult.errorMsg}")
                    loginSharedFlow.emit(LoginUIState.LoginFailed)
                    val report = linkedMapOf(
                        "element_content" to "邮箱-手机 登录",
                        "status" to (loginResult.errorMsg ?: ""),
                        "statusMsg" to (loginResult.httpMsg ?: ""),
                        "error_type" to "请求登录接口失败",
                    )
                    StatisticsUtil.event(null, "status_report", report)
                }
            }
        }
    }

    /**
     * 通知服务端 更新昵称
     */
    fun nickNameNotifyLogin(){
        // Replays requestUserInfo with currLoginData and the stored username and password. No
        // token is passed, so the plain user-id profile request is used and the result arrives on
        // loginSharedFlow. Nothing happens while currLoginData is null.
        Logger.i("LoginViewModel", "nickNameNotifyLogin()")
        viewModelScope.launch (Dispatchers.IO) {
            currLoginData?.let {
                Logger.d("LoginViewModel", "nickNameNotifyLogin() currLoginData = $it")
                requestUserInfo(
                    it.userId,
                    it,
                    username,
                    password
                )
            }
        }
    }

    /**
     * 重新获取一次邮箱或者手机验证码
     */
    fun reSendVerifyCode(){
        // Re-sends a code for the stored loginType and username, relying on an earlier
        // sendVerifyCode having filled those fields. It uses the register endpoint when inputType
        // is REGISTER and the login endpoint otherwise, with identical requests. Success replaces
        // codeKey, or empties it when absent, and emits nothing. Failure shows a toast on the main
        // dispatcher and is reported.
        viewModelScope.launch {
            val result = try {
                val response = if (inputType == InputType.REGISTER.value) {
                    val parameter = SendVerifyCodeRequest(
                        loginType,
                        username
                    )
                    apiService.sendRegisterCode(parameter)
                } else {
                    val parameter = SendVerifyCodeRequest(
                        loginType,
                        username
                    )
                    apiService.sendLoginCode(parameter)
                }
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // 607 时发送会员过期广播
                            try {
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
                            val error = Resource.Error(body?.code, errorMsg, response.code())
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
            when (result) {
                is Resource.Success-> {
                    Logger.i("LoginViewModel", "reSendVerifyCode() success inputType = $inputType")
                    //更新key
                    codeKey = result.data?.codeKey ?: ""
                }

                is Resource.Error -> {
                    Logger.i("LoginViewModel", "reSendVerifyCode() error inputType = $inputType   errorMsg = ${result.errorMsg ?: ""}")
                    viewModelScope.launch(Dispatchers.Main){
                        LoginErrorToastOne(result)()

                    }
                    // Only the error_type label differs between the register and login resend
                    // reports.
                    if(inputType == InputType.REGISTER.value){
                        val params = mutableMapOf<String, String>()
                        params["element_content"] = "邮箱-手机 登录"
                        params["status"] = result.errorMsg ?: ""
                        params["statusMsg"] = result.httpMsg ?: ""
                        params["error_type"] = "重新验证注册码失败"
                        StatisticsUtil.event(null, "status_report", params)
                    }else {
                        val params = mutableMapOf<String, String>()
                        params["element_content"] = "邮箱-手机 登录"
                        params["status"] = result.errorMsg ?: ""
                        params["statusMsg"] = result.httpMsg ?: ""
                        params["error_type"] = "重新发送验证码失败"
                        StatisticsUtil.event(null, "status_report", params)
                    }

                }
            }
        }

    }

    /**
     * A suspending profile fetch by user id that runs in the caller's coroutine. Unlike
     * requestUserInfo, it only saves the profile when data is present and emits nothing on success
     * or failure. Errors are logged, and HTTP or business failures are also sent to
     * httpErrorLogEvent.
     */
    suspend fun requestUserNumber(userId: String) {
        Logger.d(TAG, "requestUserNumber()")
        val response = try {
            val result = apiService.getUserInfo(userId)
            val url = result.raw()?.request?.url?.toUri()?.toString()
            try {
                if (result.isSuccessful) {
                    val body = result.body()
                    if (body != null && body.code == 0) {
                        Resource.Success(body.data)
                    } else {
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
                } else {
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
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            Resource.Error(null, null, null, null, e)
        }
        when (response) {
            is Resource.Success -> {
                Logger.d(
                    TAG,
                    "requestUserNumber() success data = ${response.data}"
                )
                response.data?.let { AccountManager.saveUserInfo(it, true) }

            }
            is Resource.Error -> {
                Logger.d(TAG, "requestUserNumber() error ${response.errorMsg}")
            }
        }
    }

    //请求发送手机验证码
    fun sendPhoneCode(areaCode: Int, username: String) {
        // Requests a phone code. areaCode and username are stored synchronously, before the
        // coroutine starts, so verifyPhoneCode can rely on them. On success receivePhoneTime is
        // stamped. When registration is needed, inputType becomes REGISTER and codeKey is left
        // unchanged; otherwise inputType becomes LOGIN and codeKey comes from the response. Each
        // outcome is emitted on phoneSendCodeShareFlow.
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
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            when (response) {
                is Resource.Success -> {
                    val data =  response.data
                    Logger.d(
                        TAG,
                        "sendPhoneCode() success needRegister = ${data?.needRegister}"
                    )
                    // A missing needRegister flag counts as false, so such a response is handled
                    // as a login and its codeKey is used.
                    val isNeedRegister =  data?.needRegister ?: false
                    receivePhoneTime = System.currentTimeMillis()
                    if (isNeedRegister) {
                        inputType = InputType.REGISTER.value
                    } else {
                        inputType = InputType.LOGIN.value
                        codeKey = data?.codeKey.orEmpty()
                        Logger.i(TAG, "sendPhoneCode() codeKey = $codeKey")
                    }
                    phoneSendCodeShareFlow.emit(LoginUIState.PhoneSendCodeSuccess)
                }

                is Resource.Error -> {
                    Logger.e(TAG, "sendPhoneCode() error ${response.errorMsg}")
                    phoneSendCodeShareFlow.emit(
                        LoginUIState.PhoneSendCodeFailed(response)
                    )
                    // Switch to main thread
                    viewModelScope.launch(Dispatchers.Main) {
                        LoginErrorToastTwo(response)()
                    }
                    val params: MutableMap<String, String> = mutableMapOf()
                    params["element_content"] = "邮箱-手机 登录"
                    params["status"] = response.errorMsg ?: ""
                    params["statusMsg"] = response.httpMsg ?: ""
                    params["error_type"] = "获取手机验证码失败"
                    StatisticsUtil.event(null, "status_report", params)
                }
            }
        }
    }

    //    获取邮箱登录、手机登录验证码，以及获注册验证码
    fun sendVerifyCode(type: Int, user: String) {
        // First step of the email flow: stores type and user in loginType and username, then calls
        // the login-code endpoint. needRegister == true switches to REGISTER and emits SetPassword
        // without touching codeKey, so the register code is requested later through
        // sendRegisterVerifyCode. False or null switches to LOGIN, stores codeKey and emits
        // VerifyLoginCode. Errors go only to EmailLoginFailedReporter on the main dispatcher.
        Logger.I(TAG, true, "sendVerifyCode() type = $type")
        viewModelScope.launch(Dispatchers.IO) {
            // These fields are assigned inside the coroutine rather than before launch, so they
            // change only once the IO dispatcher runs this block.
            loginType = type
            username = user
            val resource = try {
                val response = apiService.sendLoginCode(SendVerifyCodeRequest(type, user))
                val url = response.raw()?.request?.url?.toUri()?.toString()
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
                    Logger.I(TAG, true, "sendVerifyCode() success needRegister = ${resource.data?.needRegister}")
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
                    // The failure is not emitted on any flow here; the reporter object is the only
                    // consumer of the error.
                    viewModelScope.launch(Dispatchers.Main) { EmailLoginFailedReporter(resource, this@LoginViewModel).report() }
                }
            }
        }
    }

    /**
     * Lets the UI preset the area code; sendPhoneCode overwrites it with its own argument.
     */
    fun setAreaCode(areaCode: Int) {
        this.areaCode = areaCode
    }

    fun getAreaCode(): Int = areaCode

    /**
     * Calls the top-level thirdLoginOrRegister of this package through its import alias. An
     * unqualified call with the same name inside this class would resolve to this member and call
     * itself.
     */
    fun thirdLoginOrRegister(accessToken: String, thirdLoginType: String) {
        viewModelScope.launch(Dispatchers.IO) { thirdLoginOrRegisterRequest(accessToken, thirdLoginType) }
    }

    /**
     * Updates the profile using the token from currLoginData. On success the new nickname is
     * written into currLoginData, and requestUserInfo runs with that token and isUpdateInfo =
     * true, so the result goes to updateInfoSharedFlow. A success while currLoginData is null
     * stops without emitting. Failure emits UserInfoUpdateFailed on loginSharedFlow and is
     * reported.
     */
    fun userInfoUpdate(requestBody: UserUpdateRequestBody, editType: UpdateUserInfoType) {
        Logger.d(TAG, "userInfoUpdate() requestBody = $requestBody")
        viewModelScope.launch(Dispatchers.IO) {
            val resource = try {
                // With no login data held, the request is still sent, with an empty token string.
                val token = currLoginData?.token ?: ""
                val response = apiService.userInfoUpdate(token, requestBody)
                val url = response.raw()?.request?.url?.toUri()?.toString()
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
                    val data = currLoginData ?: return@launch
                    // The shared object is changed in place, so later readers of currLoginData,
                    // such as nickNameNotifyLogin, see the new nickname.
                    data.nickname = requestBody.nickname
                    Logger.d(TAG, "userInfoUpdate() success nickname = ${requestBody.nickname}           currLoginData = $data       userName = $username")
                    requestUserInfo(data.userId, data, username, password, data.token, isUpdateInfo = true)
                }

                is Resource.Error -> {
                    Logger.d(TAG, "userInfoUpdate() error ${resource.errorMsg}")
                    loginSharedFlow.emit(LoginUIState.UserInfoUpdateFailed(resource.errorMsg ?: ""))
                    //上报
                    val data = linkedMapOf(
                        "element_content" to "邮箱-手机 登录",
                        "status" to (resource.errorMsg ?: ""),
                        "statusMsg" to (resource.httpMsg ?: ""),
                        "error_type" to "更新用户信息失败"
                    )
                    StatisticsUtil.event(null, "status_report", data)
                }
            }
        }
    }

    /**
     * Routes each intent to its handler and ignores None. VerifyCode goes through verifyCode,
     * which picks registration or login from inputType.
     */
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

            LoginIntent.None -> {

            }

            is LoginIntent.reSendVerifyCode -> reSendVerifyCode()
        }
    }

    /**
     * Any inputType value other than REGISTER or LOGIN matches no branch, and the call does
     * nothing.
     */
    fun verifyCode(code: String) {
        when (inputType) {
            InputType.REGISTER.value -> {
                verifyRegisterCode(code)
            }

            InputType.LOGIN.value -> {
                verifyLoginCode(code)
            }
        }
    }

    /**
     * Checks a phone code using the areaCode, codeKey and username saved by sendPhoneCode. On
     * success with loginVO, the session is saved and requestUserNumber refreshes the profile
     * before anything is emitted. supplyMsg then decides between a registration result,
     * VerifyRegisterCodeSuccess, and a login result, LoginSuccess carrying the loginType field.
     * Failure emits VerifyRegisterCodeFailed on loginSharedFlow, shows a toast and is reported.
     */
    fun verifyPhoneCode(code: String) {
        Logger.d("LoginViewModel", "verifyPhoneCode()   username = $username")
        viewModelScope.launch(Dispatchers.IO) {
            val payCountry = ServiceLoader.load(IPayService::class.java)
                .firstOrNull()?.getPayCountry()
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
                val reqErrorUrl = res.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!res.isSuccessful) {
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
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // Code 607: tell listeners that the membership has expired
                            if (body?.code == 607) {
                                // runCatching prints and swallows broadcast errors, with the same
                                // effect as the try/catch used in the other methods.
                                runCatching {
                                    LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(
                                        Intent("intent.member.over.time")
                                    )
                                }.onFailure {
                                    it.printStackTrace()
                                }
                            }
                            // Unlike the HTTP-failure branch, this keeps the HTTP status in
                            // httpCode. For example, HTTP 200 with envelope code 429 gives
                            // errorCode 429, the localized message and httpCode 200.
                            val result = if (body?.code == 429) {
                                Resource.Error(
                                    body?.code, getString(R.string.Network_Response_Error_429),
                                    httpCode = res.code()
                                )
                            } else {
                                Resource.Error(body?.code, body?.msg, httpCode = res.code())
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
                    // Phone login failures are also emitted as VerifyRegisterCodeFailed, the same
                    // state the email registration path uses.
                    loginSharedFlow.emit(LoginUIState.VerifyRegisterCodeFailed(loginRes))
                    viewModelScope.launch(Dispatchers.Main) {
                        LoginErrorToastThree(loginRes)()
                    }
                    StatisticsUtil.event(
                        null,
                        "status_report",
                        mutableMapOf(
                            "element_content" to "邮箱-手机 登录",
                            "status" to (loginRes.errorMsg ?: ""),
                            "statusMsg" to (loginRes.httpMsg ?: ""),
                            "error_type" to "验证手机验证码失败"
                        )
                    )
                }

                is Resource.Success -> {
                    val loginVO = loginRes.data?.loginVO
                    // If data is present but loginVO is null, no session is saved, yet the
                    // supplyMsg branch below still emits and passes a null loginVO.
                    if (loginVO != null) {
                        isRegister = true
                        currLoginData = loginVO
                        AccountManager.saveToken(loginVO.token ?: "")
                        AccountManager.saveLoginData(loginVO)
                        AccountManager.saveUserInfo(
                            UserInfo(
                                nickname = loginVO.nickname,
                                id = loginVO.userId
                            ),
                            true
                        )
                        AccountManager.setUserName(username)
                        AccountManager.setPassword(password)
                        // This suspends until the profile fetch finishes, so the emission below
                        // comes after the profile is saved, or after the fetch has failed.
                        requestUserNumber(loginVO.userId)
                    }
                    val data = loginRes.data
                    if (data == null) {
                        // Cleared here just as on the normal success path at the end, so every
                        // successful verification leaves it at 0.
                        receivePhoneTime = 0
                        return@launch
                    }
                    data.run {
                        if (supplyMsg) {
                            AppsFlyUtils.register("phone")
                            StatisticsUtil.register("成功")
                            loginSharedFlow.emit(LoginUIState.VerifyRegisterCodeSuccess(this.loginVO))
                        } else {
                            AppsFlyUtils.login()
                            StatisticsUtil.login("成功")
                            loginSharedFlow.emit(LoginUIState.LoginSuccess(this.loginVO, loginType))
                        }
                        // 2 is the same value as MOBILE_TYPE; it is written for both the
                        // registration and the login branch.
                        MMkvUtils.mmKv.putInt("login_type_key", 2)
                    }
                    receivePhoneTime = 0
                }
            }
        }
    }
}
