/*
 * Groups nullable buttons, content strings and an image, so callers must null-check each.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class BreakoutConfigRes(
    val buttons: List<BreakoutButton>?,
    val content: List<String>?,
    val image: String?
)
