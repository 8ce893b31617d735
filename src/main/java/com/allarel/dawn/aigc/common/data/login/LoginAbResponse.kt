package com.allarel.dawn.aigc.common.data.login

/**
 *
 * 文件描述：ab 测试接口响应实体类
 */
data class LoginAbResponse(
    val exp: Int,
    val product: Int,
    val count: Int
)
