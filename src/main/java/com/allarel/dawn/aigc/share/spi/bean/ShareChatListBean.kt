package com.allarel.dawn.aigc.share.spi.bean

/**
 * A chosen run of a chat or story (targetType 3 or 2) to be drawn as a poster with its link.
 * content is the share text that goes out with the poster.
 */
data class ShareChatListBean(
    val npcId: String,
    val dialogueId: String,
    val targetType: Int,
    val cover: String?,
    val linkUrl: String?,
    val dialogInfoList: List<DialogueInfo>,
    val npcName: String? = null,
    val title: String? = null,
    val nickName: String? = null,
    val content: String? = null,
)
