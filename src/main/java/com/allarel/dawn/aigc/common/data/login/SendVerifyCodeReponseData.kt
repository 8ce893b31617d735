/*
 * Carries the codeKey that PhoneVerifyRequest also takes, plus a needRegister flag.
 */
package com.allarel.dawn.aigc.common.data.login

data class SendVerifyCodeReponseData(
    val codeKey: String,
    val needRegister: Boolean
)
