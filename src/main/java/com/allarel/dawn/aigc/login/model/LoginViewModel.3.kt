package com.allarel.dawn.aigc.login.model

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.appsfly.AppsFlyUtils
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.EncryptoUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseHttpViewModel
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.login.VerifyRegisterCodeRequest
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.login.network.ApiService
import com.allarel.dawn.aigc.serviceapi.third.IPayService
import java.util.ServiceLoader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class LoginViewModel : BaseHttpViewModel<LoginUIState, LoginIntent>() {

    var loginType = LoginType.EMAIL.value
    var username = ""
    var password = ""
    var register = false
    var codeKey = ""
    val loginSharedFlow = MutableSharedFlow<LoginUIState>()
    var currLoginData: LoginResponseData? = null
    private var apiService = createApiService(ApiService::class.java)

    private fun login() {
        Logger.I(TAG, message = "[登录-邮箱登录方式] 请求数据 username $username loginType $loginType")
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            val prefer = MMkvUtils.getMmKv()
            params["app_id"] = prefer.getInt(Constants.APP_ID_KEY,2)
            params["language"] = SysUtil.capTransLanguage(prefer.getString(Constants.OPERATION_LANGUAGE_KEY, ""))

            if (!h5ViewModel.publicKey.isNullOrEmpty()) {
                params["password"] = EncryptoUtil.encryptByPublicKey(h5ViewModel.publicKey, password)
            }else{
                Logger.E(TAG,message = "login() publicKey is null or empty")
                mUiState.postValue(LoginUIState.LoginFailed(false))
                getRsaUrlPublicKey()
                return@launch
            }

            val service: IPayService? = ServiceLoader.load(IPayService::class.java).firstOrNull()
            val res = apiService.login(
                params = params,
                type = loginType,
                username = username,
                showPop = true,
                country = service?.getPayCountry()
            )
            when (res) {
                is Resource.Success -> {
                    Logger.I(TAG, message = "login() start postUiState data: ${res.data}")
                    val info = res.data
                    if (info == null) {
                        mUiState.postValue(LoginUIState.LoginFailed())
                        return@launch
                    }
                    StatisticsUtil.event(null, "login_success", hashMapOf("element_category" to "登录页", "l_element_type" to "login_success"), false)
                    StatisticsUtil.login("账户密码", "成功")
                    mUiState.postValue(LoginUIState.LoginSuccess(info))
                    //绑定登录
                    saveUserInfo(info)
                    MMkvUtils.getMmKv().putInt(Constants.LOGIN_TYPE_KEY,loginType)
                    AppsFlyUtils.loginSuccess(TextUtils.equals(LoginType.EMAIL.value.toString(),loginType.toString()).then("email") ?: "phone")
                    Logger.I(TAG,message = "verifyRegisterCode() start postSharedFlow data: $info")
                }

                is Resource.Error -> {
                    if (res.errorCode == 404 || res.errorCode == 405) {
                        StatisticsUtil.login("账户密码", "失败",res.errorMsg)
                    }
                    StatisticsUtil.event(null, "status_report", hashMapOf("element_content" to "账户密码登录", "status" to res.errorMsg, "statusMsg" to res.statusMsg, "error_type" to "邮箱登录"))
                    val resData = LoginUIState.LoginFailed(res = res)
                    mUiState.postValue(resData)
                    Logger.E(TAG, message = "login() idle postUiState data: $resData")

                    if (res.errorCode == 652) {
                        val captcha = res.data as? CaptchaInfo
                        if (captcha != null) {
                            mUiState.postValue(LoginUIState.LoginCaptchaFailed(res, captcha))
                        } else {
                            mUiState.postValue(LoginUIState.LoginCaptchaFailed(res, null))
                        }
                    } else if (res.errorCode == 650) {
                        mUiState.postValue(LoginUIState.LoginCaptchaFailed(res, null))
                    }
                }
            }
        }
    }

    //region 获取注册码
    private fun getRegisterCode() {
        Logger.I(
            TAG,
            message = "[注册-邮箱注册方式] 请求数据 codeKey $codeKey loginType $loginType username $username register $register"
        )
        viewModelScope.launch {
            if (!publicKey.isNullOrEmpty()) {
                val res = apiService.getRegisterCode(codeKey)
                when (res) {
                    is Resource.Success -> {
                        mUiState.postValue(LoginUIState.GetRegisterCodeSuccess(res.data ?: false))

                        val data = "success"
                        when (loginType) {
                            LoginType.PHONE.value -> {
                                StatisticsUtil.event(
                                    null,
                                    "register_page_result",
                                    hashMapOf(
                                        "click_element" to SysUtil.getElementClick(),
                                        "status" to data,
                                        "pagepositon" to "获取注册验证码"
                                    ),
                                    false
                                )
                            }

                            LoginType.EMAIL.value -> {
                                StatisticsUtil.event(
                                    null,
                                    "register_page_result",
                                    hashMapOf(
                                        "click_element" to SysUtil.getElementClick(),
                                        "status" to data,
                                        "pagepositon" to "获取注册验证码"
                                    ),
                                    false
                                )
                            }
                        }
                        Logger.I(TAG, message = "getRegisterCode() start postUiState")


                    }

                    is Resource.Error -> {
                        StatisticsUtil.event(
                            null,
                            "status_report",
                            hashMapOf(
                                "element_content" to "获取注册验证码",
                                "status" to res.errorMsg,
                                "statusMsg" to res.statusMsg,
                                "error_type" to if (loginType == LoginType.PHONE.value) "手机登录" else "邮箱登录"
                            )
                        )
                        mUiState.postValue(
                            LoginUIState.GetRegisterCodeFailed(
                                res = res
                            )
                        )
                        Logger.E(
                            TAG,
                            message = "getRegisterCode() error postUiState data: ${res.errorMsg}"
                        )
                    }
                }
            } else {
                Logger.I(TAG, message = "verifyRegisterCode() publicKey is null or empty")
                val res = h5ViewModel.getRsaPublicKey()
                if (res is Resource.Success) {
                    Logger.I(TAG, message = "verifyRegisterCode() getRsaPublicKey success")
                    h5ViewModel.publicKey = res.data ?: ""
                    if(!h5ViewModel.publicKey.isNullOrEmpty()){
                        getRegisterCode()
                    }else {
                        Logger.E(TAG,message = "getRegisterCode() publicKey is null or empty")
                    }
                } else if (res is Resource.Error) {
                    Logger.E(TAG, message = "verifyRegisterCode() getRsaPublicKey error ${res.errorMsg}")
                    loginSharedFlow.emit(LoginUIState.VerifyRegisterCodeFailed(res = res))
                }
            }
        }
    }
    //endregion


    private fun verifyRegisterCode(code: String) {
        Logger.I(
            "LoginViewModel",
            true,
            "[验证-注册验证码] 请求数据 code $code codeKey $codeKey loginType $loginType username $username"
        )
        viewModelScope.launch {
            var encryptPassword: String? = null
            if (!h5ViewModel.publicKey.isNullOrEmpty()) {
                encryptPassword = EncryptoUtil.encryptByPublicKey(h5ViewModel.publicKey, password)
            }else{
                Logger.I("LoginViewModel", true, "verifyRegisterCode() publicKey is null or empty")
                val res = toResource { h5ViewModel.apiService.getRsaPublicKey() }
                if (res is Resource.Success) {
                    Logger.I("LoginViewModel", true, "verifyRegisterCode() getRsaPublicKey success")
                    h5ViewModel.publicKey = res.data ?: ""
                    if(!h5ViewModel.publicKey.isNullOrEmpty()){
                        encryptPassword = EncryptoUtil.encryptByPublicKey(h5ViewModel.publicKey, password)
                    }else{
                        Logger.E("LoginViewModel", true, "login() publicKey is null or empty")
                        mUiState.postValue(LoginUIState.LoginFailed)
                    }
                }else if(res is Resource.Error){
                    Logger.E("LoginViewModel", true, "verifyRegisterCode() getRsaPublicKey error ${res.errorMsg}")
                    loginSharedFlow.emit(LoginUIState.VerifyRegisterCodeFailed(res = res))
                }
            }
            val service: IPayService? = ServiceLoader.load(IPayService::class.java).firstOrNull()
            val country: String? = service?.getPayCountry()
            val res = toResource {
                apiService.verifyRegisterCode(
                    VerifyRegisterCodeRequest(
                        code = code,
                        codeKey = codeKey,
                        password = encryptPassword ?: "",
                        type = loginType,
                        username = username,
                        country = country
                    )
                )
            }
            when (res) {
                is Resource.Success -> {
                    Logger.I("LoginViewModel", true, "verifyRegisterCode() success codeKey = ${res.data}")
                    register = true
                    val info = res.data
                    currLoginData = info
                    if (info == null) return@launch
                    MMkvUtils.getMmKv().putInt("login_type_key", 4)
                    AppsFlyUtils.register("email")
                    StatisticsUtil.register("成功")
                    loginSharedFlow.emit(LoginUIState.VerifyRegisterCodeSuccess(info))

                    //绑定登录
                    AccountManager.saveToken(info.token ?: "")
                    AccountManager.saveLoginData(info)
                    AccountManager.userName = username
                    AccountManager.password = password
                    AccountManager.saveUserInfo(UserInfo(userId = info.userId), true)
                }

                is Resource.Error -> {
                    Logger.E("LoginViewModel", true, "verifyRegisterCode() error ${res.errorMsg}")
                    loginSharedFlow.emit(LoginUIState.VerifyRegisterCodeFailed(res = res))
                    viewModelScope.launch(Dispatchers.Main) {
                        ShowErrorToastOther(res)
                    }
                    StatisticsUtil.event(
                        null,
                        "status_report",
                        mutableMapOf(
                            "element_content" to "邮箱-手机 登录",
                            "status" to (res.errorMsg ?: ""),
                            "statusMsg" to (res.statusMsg ?: ""),
                            "error_type" to "验证注册码失败"
                        )
                    )
                }
            }
        }
    }

    // Turns an API response into a Resource and reports failed requests
    private inline fun <T> toResource(call: () -> Response<ApiResponse<T>>): Resource<T> {
        val response: Response<ApiResponse<T>>
        val url: String?
        try {
            response = call()
            url = response.raw()?.request?.url?.toUri()?.toString()
        } catch (e: Throwable) {
            return Resource.Error(throwable = e)
        }
        return try {
            if (!response.isSuccessful) {
                val error = if (response.code() == 429) {
                    Resource.Error(errorCode = response.code(), errorMsg = getString(R.string.Network_Response_Error_429))
                } else {
                    Resource.Error(statusCode = response.code(), statusMsg = response.message())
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

}
