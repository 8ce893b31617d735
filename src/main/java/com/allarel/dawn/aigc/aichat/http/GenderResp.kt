package com.allarel.dawn.aigc.aichat.http

/**
 * 获取消息性别
 */
data class GenderResp(
    val genderType: Int?
)
