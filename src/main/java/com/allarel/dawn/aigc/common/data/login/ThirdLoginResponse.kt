/*
 * Pairs the LoginResponseData in loginVO with a supplyMsg flag.
 */
package com.allarel.dawn.aigc.common.data.login

data class ThirdLoginResponse (
	val loginVO: LoginResponseData,
	val supplyMsg: Boolean
)
