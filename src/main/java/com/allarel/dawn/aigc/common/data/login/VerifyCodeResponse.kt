/*
 * Wraps LoginResponseData with code, errorCode, msg and date fields.
 */
package com.allarel.dawn.aigc.common.data.login

data class VerifyCodeResponse (
	val code: Int,
	val data: LoginResponseData,
	val date: String,
	val errorCode: Int,
	val msg: String
)
