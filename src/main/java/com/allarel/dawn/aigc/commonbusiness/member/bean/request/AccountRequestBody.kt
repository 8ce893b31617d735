package com.allarel.dawn.aigc.commonbusiness.member.bean.request

/**
 * 用户账户请求参数
 */
data class AccountRequestBody(
    val accountType: Int
)
