/*
 * Phone login result pairing LoginResponseData with a supplyMsg flag.
 */
package com.allarel.dawn.aigc.common.data.login

data class PhoneLoginResponse(
    val loginVO: LoginResponseData,
    val supplyMsg: Boolean
)
