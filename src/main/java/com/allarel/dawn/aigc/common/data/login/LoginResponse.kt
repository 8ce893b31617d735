/*
 * Holds a login reply: status code, error code, message, date and a LoginResponseData payload.
 */
package com.allarel.dawn.aigc.common.data.login

data class LoginResponse(
    val code: Int,
    val data: LoginResponseData,
    val date: String,
    val errorCode: Int,
    val msg: String
)
