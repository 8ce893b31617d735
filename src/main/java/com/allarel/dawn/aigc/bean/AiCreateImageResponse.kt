/*
 * Pairs a nullable task id with an integer interval in seconds.
 */
package com.allarel.dawn.aigc.bean

data class AiCreateImageResponse(
    val taskId: String?,
    val intervalSecond: Int
)
