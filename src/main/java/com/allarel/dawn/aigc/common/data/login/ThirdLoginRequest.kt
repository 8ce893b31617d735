/*
 * Carries an accessToken and type; countryIsoTwo is optional and defaults to empty.
 */
package com.allarel.dawn.aigc.common.data.login

data class ThirdLoginRequest (
	val accessToken: String,
	val type: String,
	val countryIsoTwo: String? = "",
)
