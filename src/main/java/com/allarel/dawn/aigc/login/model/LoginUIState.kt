/*
 * Defines the sealed set of states that login logic reports to its observers, one per outcome of
 * login, A/B results, register gifts, phone codes, register verification, third-party config and
 * login, and user info updates. Outcomes with data are data classes holding that payload, while
 * signal-only outcomes are data objects.
 */
package com.allarel.dawn.aigc.login.model

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.common.data.login.LoginAbRegisterGiftResultResponse
import com.allarel.dawn.aigc.common.data.login.LoginAbResponse
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.login.ThirdConfigResponse
import com.allarel.dawn.aigc.common.data.login.ThirdLoginResponse
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean

/**
 * Being sealed, every subclass lives here, so a `when` over these states can be exhaustive.
 */
sealed class LoginUIState : IUiState {

    /**
     * The defaults (type 0, not a registration, no toast) apply wherever a caller passes only the
     * user info.
     */
    data class LoginSuccess(
        val loginUserInfo: LoginResponseData,
        val loginType: Int = 0,
        val isRegister: Boolean = false,
        val needShowLoginTipToast: Boolean = false,
    ) : LoginUIState()

    data class LoginAbResultSuccess(val loginAb: LoginAbResponse) : LoginUIState()
    /**
     * Unlike LoginAbGiftResultFail, errorCode here is nullable, so observers must handle null as
     * well as the default 0.
     */
    data class LoginAbResultFail(val errMsg: String, val errorCode: Int? = 0) : LoginUIState()

    data class LoginAbGiftResultSuccess(
        val memberBean: MemberBean,
        val loginAbRegisterGiftResultResponse: LoginAbRegisterGiftResultResponse
    ) : LoginUIState()

    data class LoginAbGiftResultFail(val errMsg: String, val errorCode: Int = 0) :
        LoginUIState()

    data object LoginFailed : LoginUIState()

    data object PhoneSendCodeSuccess : LoginUIState()

    /**
     * Keeps the whole Resource.Error rather than a message string.
     */
    data class PhoneSendCodeFailed(val result: Resource.Error) : LoginUIState()
    data object VerifyLoginCode : LoginUIState()
    data object SendEnailLoginFailed : LoginUIState()

    data object GetVerifyRegisterCodeSuccess : LoginUIState()

    data object SetPassword : LoginUIState()
    data class VerifyRegisterCodeSuccess(val loginUserInfo: LoginResponseData) : LoginUIState()

    data class VerifyRegisterCodeFailed(val result: Resource.Error) : LoginUIState()

    data class getThirdConfigSuccess(
        val thirdConfigResponse: ThirdConfigResponse,
    ) : LoginUIState()

    data class getThirdConfigFailed(val errorMsg: String) : LoginUIState()
    data class thirdLoginOrRegisterSuccess(
        val thirdLoginResponse: ThirdLoginResponse,
        val type: String
    ) : LoginUIState()

    /**
     * The same `type` string travels with success and failure, so observers receive it either way.
     */
    data class thirdLoginOrRegisterFailed(val errorMsg: String, val type: String) :
        LoginUIState()

    data class UserInfoUpdateFailed(val errorMsg: String) : LoginUIState()

    /**
     * A successful update carries only its UpdateUserInfoType, while the failure above carries
     * only a message.
     */
    data class UserInfoUpdateSuccess(val type: UpdateUserInfoType) : LoginUIState()

}
