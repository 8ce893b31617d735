/*
 * Pairs a cached chat message with optional image-creation state and a required task type.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import com.allarel.dawn.aigc.scene.chat.cache.MessageEntity

/**
 * Only taskType and messageEntity must be given; image fields default to false and null.
 */
data class AdventureResult(
    val messageEntity: MessageEntity,
    val isImageCreate:Boolean = false,
    val imgState:ImgState?=null,
    val taskType:Int
)
