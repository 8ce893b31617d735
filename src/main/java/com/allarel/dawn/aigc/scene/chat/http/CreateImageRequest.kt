package com.allarel.dawn.aigc.scene.chat.http

/**
 * @description:  创建图片
 */
data class CreateImageRequest(
    val taskType: Int = 4,
    val requestId: String,
    val messageId: String,
    val dialogueId: String,
    val storyId: String,
    val arguments: Arguments,
    val intelType: Int = 1,
    val clothes: RoleClothes? = null
)
