/*
 * Pairs a task id with its status string, both non-null.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class Task(
    val taskId: String,
    val status: String
)
