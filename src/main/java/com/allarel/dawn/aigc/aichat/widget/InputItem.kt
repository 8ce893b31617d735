/*
 * Pairs an integer id with its display text for one input entry.
 */
package com.allarel.dawn.aigc.aichat.widget

data class InputItem(
    val itemId: Int,
    val itemTxt: String
)
