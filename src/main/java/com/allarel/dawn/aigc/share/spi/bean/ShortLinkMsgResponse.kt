/*
 * Holds a short-link message's share and item ids, its integer target type, and an optional
 * dialogue payload that defaults to null.
 */
package com.allarel.dawn.aigc.share.spi.bean

data class ShortLinkMsgResponse(
    val dialogueShareDto: DialogueShareDto? = null,
    val targetType: Int,
    val itemId: String,
    val shareId: String
)
