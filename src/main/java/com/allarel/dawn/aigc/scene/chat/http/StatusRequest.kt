/*
 * Wraps a non-null list of task id strings for a status query.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class StatusRequest(
    val taskIds: List<String>
)
