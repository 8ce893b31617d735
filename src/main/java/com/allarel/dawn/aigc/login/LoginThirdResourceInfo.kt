package com.allarel.dawn.aigc.login

/**
 * One membership benefit shown on the sign-up gift page.
 */
data class LoginThirdResourceInfo(
    val resourceName: String?,
    val resourceDesc: String?
)
