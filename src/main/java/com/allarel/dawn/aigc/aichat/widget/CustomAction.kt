/*
 * Pairs an id and a title with the callback to run.
 */
package com.allarel.dawn.aigc.aichat.widget

data class CustomAction(
    val id: Int,
    val title: String,
    val action: () -> Unit
)
