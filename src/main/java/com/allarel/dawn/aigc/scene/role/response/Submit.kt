/*
 * Immutable submission payload holding a task type, request id, arguments and an integer
 * intelType.
 */
package com.allarel.dawn.aigc.scene.role.response

data class Submit(

    // 任务类型
    val taskType: Int,

    // 请求id
    val requestId: String,

    val arguments: Arguments,
    val intelType: Int
)
