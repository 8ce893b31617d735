/*
 * Groups one task with its list of works; both fields are required and read-only.
 */
package com.allarel.dawn.aigc.scene.role.response

data class StatusBean(
    //大模型创作记录
    val works: List<Works>,
    //请求task
    val task: Task
)
