/*
 * Wraps one integer status value for an image-creation task.
 */
package com.allarel.dawn.aigc.bean

data class AiCreateImageTask(
    val status: Int
)
