/*
 * Holds a count together with a mutable list of LoginThirdResourceInfo entries.
 */
package com.allarel.dawn.aigc.login

data class LoginThreeDayMemberInfo(
    val count:Int,
    val resourceVos:MutableList<LoginThirdResourceInfo>
)
