package com.allarel.dawn.aigc.scene.chat.message

/**
 * A plain text message; content is null while a reply is still loading.
 */
open class TextMessageContent(var content: String? = null) : MessageContent()

/**
 * A reply in story mode: its text, the thinking text shown beside it and the chapter it closes.
 */
class TextMessageStoryContent(
    content: String? = null,
    var thinkContent: String? = null,
    var chapter: Int? = null
) : TextMessageContent(content) {
    /**
     * Only a reply that completed a chapter (a positive stage) shows the chapter card.
     */
    fun needShowChapter() = (chapter ?: 0) > 0
}

/**
 * A reply of the deep-thinking model (message types 17 and 19).
 */
class TextMessageThinkContent(content: String? = null) : TextMessageContent(content)
