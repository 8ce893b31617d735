/*
 * Phone verification request pairing the entered code with codeKey; username and countryIsoTwo are
 * nullable.
 */
package com.allarel.dawn.aigc.common.data.login

data class PhoneVerifyRequest(
    val areaCode: Int,
    val code: String,
    val codeKey: String,
    val type: Int,
    val username: String? = "",
    val countryIsoTwo: String? = ""
)
