package com.allarel.dawn.aigc.common.data.login

/**
 * Password login: the account (email or phone) and its password, RSA-encrypted with the server's
 * public key.
 */
data class LoginRequest(
    val username: String,
    val password: String
)
