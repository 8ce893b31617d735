package com.allarel.dawn.aigc.login.model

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
import com.allarel.dawn.aigc.login.network.ApiService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel : BaseHttpViewModel<LoginUIState, LoginIntent>() {

    val apiService = createApiService(ApiService::class.java)

    // 当前跳转的App页面
    var redirectJumpPage = RedirectJumpPage.NONE
    private val loginConfigBll = LoginConfigBll(application, apiService)


    var inputType : Int = InputType.REGISTER.value // 输入框类型：注册或登录

    //登录类型
    val loginType : Int get() {
        // The login type is always the current input type, so each request carries the register or
        // login value.
        return inputType
    }

    /**
     * 用户输入的账号  手机或邮箱
     */
    var username : String = ""

    /**
     * 用户输入的密码
     */
    var password : String = ""

    /**
     * 验证码对应的key    当其为空时说明输入框不存在验证码一说
     */
    var codeKey : String = ""

    //密码框状态管理
    private var passwordState = PasswordState()

    // 当前登录返回的数据
    @Volatile
    var currLoginData : LoginResponseData? = null




    /**
     * 通知服务端 更新昵称
     */
    fun nickNameNotifyLogin(){
        Logger.i("LoginViewModel", "nickNameNotifyLogin()")
        viewModelScope.launch (Dispatchers.IO) {
            // When no login data is present yet, nothing is sent.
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
        viewModelScope.launch {
            val result = try {
                // Both branches send the same request body, and inputType only picks the register
                // or login endpoint.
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
                // The URL is read before the body is parsed so every error log can carry it; an
                // empty string is logged when it cannot be resolved.
                val url = response.raw()?.request()?.url()?.uri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // 607 时发送会员过期广播
                            try {
                                // Code 607 still yields an Error result; the member-expired
                                // broadcast is sent in addition, and a broadcast failure must not
                                // hide that error.
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // For business code 429 the server message is replaced by the local
                            // string; any other code keeps the server msg, which may be null.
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
                    // Cancellation is not a server failure, so it still becomes an Error result
                    // but is kept out of the HTTP error statistics.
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
                        LoginErrorToastOne(result)

                    }
                    // The branch only chooses the error_type label reported for the failure.
                    if(inputType == InputType.REGISTER.value){
                        val params = mutableMapOf<String, String>()
                        params["element_content"] = "邮箱-手机 登录"
                        params["status"] = result.errorMsg ?: ""
                        params["statusMsg"] = result.statusMsg ?: ""
                        params["error_type"] = "重新验证注册码失败"
                        StatisticsUtil.event(null, "status_report", params)
                    }else {
                        val params = mutableMapOf<String, String>()
                        params["element_content"] = "邮箱-手机 登录"
                        params["status"] = result.errorMsg ?: ""
                        params["statusMsg"] = result.statusMsg ?: ""
                        params["error_type"] = "重新发送验证码失败"
                        StatisticsUtil.event(null, "status_report", params)
                    }

                }
            }
        }

    }

}
