/*
 * Holds one dialogue entry: its type string and its message text.
 */
package com.allarel.dawn.aigc.share.spi.bean

data class DialogueInfo(
    val dialogueType: String,
    val message: String,
)
