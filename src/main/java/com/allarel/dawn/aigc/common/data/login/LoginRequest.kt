package com.allarel.dawn.aigc.common.data.login

/**
 * Account and password sign-in; the password is sent encrypted.
 */
data class LoginRequest(
    val username: String,
    val password: String,
)
