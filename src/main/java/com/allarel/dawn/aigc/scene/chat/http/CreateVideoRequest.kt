package com.allarel.dawn.aigc.scene.chat.http

/**
 * @description: 创建视频
 */
data class CreateVideoRequest(
    val taskType: Int = 22,
    val requestId: String,
    val messageId: String,
    val dialogueId: String,
    val storyId: String,
    val arguments: Arguments,
    val intelType: Int = 1,
    val clothes: RoleClothes? = null
)
