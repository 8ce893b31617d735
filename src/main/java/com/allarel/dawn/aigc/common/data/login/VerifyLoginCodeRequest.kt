/*
 * Pairs a code with its codeKey; countryIsoTwo is optional and defaults to empty.
 */
package com.allarel.dawn.aigc.common.data.login

data class VerifyLoginCodeRequest (
	val code: String,
	val codeKey: String,
	val countryIsoTwo: String? = "", //国家iso码
)
