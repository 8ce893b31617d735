package com.allarel.dawn.aigc.scene.role.response

/**
 * 生成性别Description 返回
 */
data class GenerateGenderDescResponse(
    val requestId: String,
    val genderType: Int?,
    val imgDesc: String?
)
