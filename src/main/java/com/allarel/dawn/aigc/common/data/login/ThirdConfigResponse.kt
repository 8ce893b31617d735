/*
 * Holds the clientId, clientSecret and redirectUri returned as one config.
 */
package com.allarel.dawn.aigc.common.data.login

data class ThirdConfigResponse (
	val clientId: String,
	val clientSecret: String,
	val redirectUri: String
)
