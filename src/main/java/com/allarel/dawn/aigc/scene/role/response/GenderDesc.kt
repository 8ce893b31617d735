package com.allarel.dawn.aigc.scene.role.response

/**
 * 性别Description
 */
data class GenderDesc(
    val requestId: String,
    val genderType: Int?,
    val imgDesc: String,
    val appearanceType: Int
)
