/*
 * The login screen's user actions, sealed so a when over them can be exhaustive.
 */
package com.allarel.dawn.aigc.login.model

import com.allarel.dawn.aigc.base.IUserIntent

sealed class LoginIntent: IUserIntent {

    data object None: LoginIntent()

    data class sendVerifyCode(val type: Int, val username: String): LoginIntent()
    data class sendRegisterVerifyCode(val type: Int, val username: String): LoginIntent()
    data object reSendVerifyCode: LoginIntent()
    data class Login(val username: String, val password: String): LoginIntent()
    /**
     * countryIsoTwo is nullable and defaults to an empty string.
     */
    data class VerifyCode(val code: String, val countryIsoTwo: String? = ""): LoginIntent()
}
