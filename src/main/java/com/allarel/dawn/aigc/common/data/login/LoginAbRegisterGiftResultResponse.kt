package com.allarel.dawn.aigc.common.data.login

/**
 *
 * 文件描述：ab 测试接口响应实体类
 */

data class LoginAbRegisterGiftResultResponse(
    val gift: Int,
    val product: Int,
    val count: Int
)
