package com.allarel.dawn.aigc.scene.square.entity

// profileData
data class ProfileData(
    val type: Int,
    val data: Any?,
)
