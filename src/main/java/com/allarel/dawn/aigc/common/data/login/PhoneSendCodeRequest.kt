/*
 * Phone code request carrying area code, send type, type and username.
 */
package com.allarel.dawn.aigc.common.data.login

data class PhoneSendCodeRequest(
    val areaCode: Int,
    val sendType: Int,
    val type: Int,
    val username: String
)
