/*
 * Helpers for UiMessage: a deep copy via a Gson round trip, a splitter that pulls text out of
 * simple tag markup, and accessors for the text and send direction.
 */
@file:JvmName("UiMessageKt")

package com.allarel.dawn.aigc.aiedit.entity

import com.allarel.dawn.aigc.aiedit.message.MessageDirection
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils

/**
 * Builds a new instance from the object's JSON; a null receiver gives null.
 */
fun UiMessage?.copy(): UiMessage? {
    return this?.let {
        GsonUtils.fromJson(
            GsonUtils.toJson(this),
            UiMessage::class.java
        )
    }
}

fun extractContent(input: String?): List<String> {
    if (input.isNullOrEmpty()) return emptyList()
    // Matches either a paired tag and its lazy body, where \1 requires the same closing name, or a
    // lone opening or closing tag; for example "a<b>x</b><i>c" yields [a, x, c], dropping the lone
    // <i>.
    val regex = Regex("<(\\w+)>([\\s\\S]*?)</\\1>|</?\\w+>")
    val matches = regex.findAll(input)
    val result = mutableListOf<String>()
    var lastEnd = 0
    for (match in matches) {
        if (match.range.first > lastEnd) {
            val between = input.substring(lastEnd, match.range.first).trim('\n', ' ')
            if (between.isNotEmpty()) {
                result.add(between)
            }
        }
        val tag = match.groups[1]?.value
        val content = match.groups[2]?.value?.trim('\n', ' ')
        if (tag != null && content != null) {
            result.add(content)
        }
        lastEnd = match.range.last + 1
    }
    if (lastEnd < input.length) {
        val leftover = input.substring(lastEnd, input.length).trim('\n', ' ')
        if (leftover.isNotEmpty()) {
            result.add(leftover)
        }
    }
    // Markup with no text, such as "<br>", is returned whole rather than as an empty list.
    if (result.isEmpty()) {
        result.add(input)
    }
    return result
}

/**
 * Returns an empty string when the message has no text content.
 */
fun UiMessage.getMsgStr(): String {
    return this.message.txtContent ?: ""
}

fun UiMessage.isSend(): Boolean {
    return this.message.direction == MessageDirection.Send
}
