/*
 * Envelope with status code, error code, message and date around a non-null payload.
 */
package com.allarel.dawn.aigc.common.data.login

data class SendVerifyCodeResponse(
    val code: Int,
    val data: SendVerifyCodeReponseData,
    val date: String,
    val errorCode: Int,
    val msg: String
)
