/*
 * Code request holding only a type and a username.
 */
package com.allarel.dawn.aigc.common.data.login

data class SendVerifyCodeRequest(
    val type: Int,
    val username: String
)
