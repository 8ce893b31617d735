/*
 * Holds the fields for verifying a registration code; countryIsoTwo is nullable and may be
 * omitted.
 */
package com.allarel.dawn.aigc.common.data.login

data class VerifyRegisterCodeRequest(
        // 验证码
        val code: String,
        val codeKey: String,
        val password: String,
        val type: Int,
        val username: String,
        val countryIsoTwo: String? = "",
)
