package com.allarel.dawn.aigc.login.model

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.showToast

class EmailLoginFailedReporter (
    private val resource: Resource<*>,
    private val loginViewModel: LoginViewModel
) {

    /**
     * Requires a Resource.Error. Shows the message, emits SendEnailLoginFailed, then logs a
     * status_report event; null errorMsg or httpMsg are sent as empty strings.
     */
    suspend fun report() {
        val error = resource as Resource.Error
        val toast = error.errorMsg ?: ""
        showToast(toast)

        loginViewModel.loginSharedFlow.emit(LoginUIState.SendEnailLoginFailed)

        val param = mutableMapOf<String, String>().apply {
            put("element_content", "邮箱-手机 登录")
            put("status", error.errorMsg ?: "")
            put("statusMsg", error.httpMsg ?: "")
            put("error_type", "请求判断是否注册失败")
        }
        StatisticsUtil.event(null, "status_report", param)
    }

}
