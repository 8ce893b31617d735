/*
 * Helpers around UiMessage. They read its text or think text out of the message content, test its
 * type and direction, split tagged text into pieces, and build a placeholder sent message that
 * waits on speech recognition of an audio file.
 */
@file:JvmName("UiMessageKt")

package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.scene.chat.message.Message
import com.allarel.dawn.aigc.scene.chat.message.MessageDirection
import com.allarel.dawn.aigc.scene.chat.message.MessageStatus
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageStoryContent
import com.allarel.dawn.aigc.scene.chat.util.txtFilter
import java.io.File

const val UI_TYPE_THINK = 1
const val UI_TYPE_CONTENT = 2
fun UiMessage.getMsgStr(): String {
    // Gives an empty string when the content is not a TextMessageContent.
    return (message.content as? TextMessageContent)?.content ?: ""
}

fun UiMessage.getThinkStr(): String {
    // thinkContent is null for other content types, and txtFilter is called on the nullable value.
    val extra = (message.content as? TextMessageStoryContent)?.thinkContent
    return extra.txtFilter()
}

//正则
fun extractContent(input: String?): List<String> {
    // 匹配XML/HTML标签的正则
    // 提取规则：遍历所有的tag并提取内容
    if (input.isNullOrEmpty()) {
        return emptyList()
    }
    // Group 1 is a tag name and group 2 is the text up to the closing tag of the same name. A lone
    // opening or closing tag matches the second branch and leaves both groups null.
    val tagPattern: Regex = Regex("<(\\w+)>([\\s\\S]*?)</\\1>|</?\\w+>")
    val matches = tagPattern.findAll(input);
    val result = mutableListOf<String>()
    var pos: Int = 0;
    matches.forEach { matchResult ->
        //抛出标签之前的内容 如果需要
        if (matchResult.range.first > pos) {
            // Text between matches is kept once outer newlines and spaces are trimmed; for
            // example, "hi <a>x</a>" gives ["hi", "x"].
            val text = input.substring(pos, matchResult.range.first).trim { it == '\n' || it == ' ' }
            if (text.isNotEmpty()) {
                result.add(text)
            }
        }
        //抛出标签内部的内容
        val group1 = matchResult.groups[1]
        val name1 = group1?.value
        val group2 = matchResult.groups[2]
        val value = group2?.value?.trim { it == '\n' || it == ' ' }
        // Only paired tags add their inner text, and this text is added even when it trims to
        // empty.
        if (name1 != null && value != null) {
            result.add(value)
        }
        pos = matchResult.range.last + 1;
    }
    if (pos < input.length) {
        //抛出最后一个标签之后的内容 如果需要
        val text = input.substring(pos, input.length).trim { it == '\n' || it == ' ' }
        if (text.isNotEmpty()) {
            result.add(text)
        }
    }
    // Input that keeps nothing, such as "<br>" alone, is returned whole as its only item.
    if (result.isEmpty() == true) {
        result.add(input!!)
    }
    return result
}

fun UiMessage.isThinkType(): Boolean {
    return this.thinkType == UI_TYPE_THINK
}

fun UiMessage.isContentType(): Boolean {
    return this.thinkType == UI_TYPE_CONTENT
}

fun UiMessage.isSend(): Boolean {
    return this.message.direction == MessageDirection.Send
}

fun genAsrLoadingMsg(file: File, story: Boolean): UiMessage {
    return UiMessage(
        message = Message().apply {
            direction = MessageDirection.Send
            // The current time in milliseconds becomes the id, so two messages made in the same
            // millisecond share it.
            messageId = System.currentTimeMillis().toString()
            content = if (story.not()) {
                TextMessageContent()
            } else {
                TextMessageStoryContent()
            }
            status = MessageStatus.Sending_Asr
            // The audio path is carried in content.extra, which is set after content is assigned.
            content.extra = file.absolutePath
        }
    )
}
