package com.allarel.dawn.aigc.scene.chat.http

/**
 * @description:  创建动画请求
 */
data class CreateAnimRequest(
    val taskType: Int = 23,
    val requestId: String,
    val messageId: String,
    val dialogueId: String,
    val storyId: String,
    val arguments: CreateAnimArguments,
    val intelType: Int = 1,
)
