/*
 * Request for a share link, in which only tergetType and itemId have no default value.
 */
package com.allarel.dawn.aigc.share.spi.bean

data class GenerateLinkUrlRequest(
    val dialogueShareDto: DialogueShareDto? = null,
    val tergetType: Int, val itemId: String,
    val questionShareDto: QuestionShareDto? = null,
    val activity: ShareActivity? = null
)
