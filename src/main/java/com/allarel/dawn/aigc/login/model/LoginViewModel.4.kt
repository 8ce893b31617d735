package com.allarel.dawn.aigc.login.model

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseHttpViewModel
import com.allarel.dawn.aigc.common.data.login.LoginAbResponse
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.login.network.ApiService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class LoginViewModel : BaseHttpViewModel<LoginUIState, LoginIntent>() {
    var areaCode: Int = 0

    @Volatile
    var currLoginData: LoginResponseData? = null

    var isRegister: Boolean = false

    var receivePhoneTime: Long = 0

    var password: String = ""

    var username: String = ""

    var phoneNumber: String = ""

    var loginType: Int = LoginType.EMAIL.value

    var inputType: Int = InputType.REGISTER.value

    var codeKey: String = ""

    /*手机号验证按钮 网络登录态   默认为邮箱登录态*/
    val loginLiveData = SingleLiveEvent<LoginUIState>()

    /*所有登录状态统一入口*/
    val loginSharedFlow = MutableSharedFlow<LoginUIState>()

    /*更新的数据上传*/
    val updateInfoSharedFlow = MutableSharedFlow<LoginUIState>()

    //手机登录 发送验证码
    val phoneSendCodeShareFlow = MutableSharedFlow<LoginUIState>()

    //登录AB
    val loginAbShareFlow = MutableSharedFlow<LoginUIState>()

    //登录AB 奖励发放接口
    val loginAbGiftResultShareFlow = MutableSharedFlow<LoginUIState>()


    private val apiService: ApiService = createApiService(ApiService::class.java)


    //获取登录AB奖励 结果接口
    fun getLoginAbGiftResultInfo(isAbOpen: Boolean) {
        viewModelScope.launch {
            try {
                val body = apiService.getLoginAbGiftResult(isAbOpen).body()
                // A null body and any code other than 200 both count as failure; a null body gives
                // an empty message and a null code.
                if (body?.code == 200) {
                    // A null result counts as false.
                    loginAbGiftResultShareFlow.emit(LoginUIState.LoginAbGiftResultSuccess(body.result == true))
                } else {
                    loginAbGiftResultShareFlow.emit(LoginUIState.LoginAbGiftResultFail(body?.message.orEmpty(), body?.code))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                loginAbGiftResultShareFlow.emit(LoginUIState.LoginAbGiftResultFail(e.toString(), null))
            }
        }
    }

    /*获取登录AB实验 服务器是否命中信息*/
    fun getLoginAbInfo() {
        viewModelScope.launch {
            val resource: Resource<LoginAbResponse> = try {
                val response = apiService.getLoginAbInfo()
                // Taken before the inner try so every logged error below can include the request
                // URL; a missing URL is logged as "".
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // HTTP 层失败
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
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
                            // Keeps both the business code and the HTTP status.
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // Cancellation still becomes an Error here but is not logged as an HTTP error.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Failures of the request call itself land here without a log event, because no
                // URL is known yet.
                Resource.Error(null, null, null, null, e)
            }
            if (resource is Resource.Success<LoginAbResponse>) {
                // A success with null data emits nothing.
                resource.data?.apply {
                    loginAbShareFlow.emit(LoginUIState.LoginAbResultSuccess(this))
                }
            } else if (resource is Resource.Error) {
                loginAbShareFlow.emit(LoginUIState.LoginAbResultFail(resource.toString(), resource.errorCode))
            }
        }
    }

}
