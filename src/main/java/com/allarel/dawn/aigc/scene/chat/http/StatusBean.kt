/*
 * Pairs an optional list of Works with an optional Task.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class StatusBean(
    val works: List<Works>?,
    val task: Task?,
)
