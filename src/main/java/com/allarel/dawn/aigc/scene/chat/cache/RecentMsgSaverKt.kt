/*
 * Keeps the newest chat messages as one JSON list in MMKV under a single key. getRecentMessages
 * reads and parses that list, and saveMessage reads it, puts a new entry first, trims it to
 * MESSAGE_RECENT_COUNT and writes it back. Both functions catch exceptions, so a broken store
 * reads as empty and a failed save is only logged.
 */
package com.allarel.dawn.aigc.scene.chat.cache

import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.chat.ChatMessage
import com.allarel.dawn.aigc.scene.chat.http.RemoteMessage
import com.google.gson.reflect.TypeToken

const val MESSAGE_RECENT_COUNT = 10
private const val KEY_RECENT_MESSAGES = "chat_recent_msg"
private const val TAG = "MessageMMKV"

fun getRecentMessages(): List<ChatMessage> {
    return try {
        val json = MMkvUtils.mmKv.getString(KEY_RECENT_MESSAGES, "[]")
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        val type = object : TypeToken<List<ChatMessage>>() {}.type
        GsonUtils.fromJson<List<ChatMessage>>(json, type) ?: emptyList<ChatMessage>()
    } catch (e: Exception) {
        Logger.w(TAG, "getRecentMessages: ${e.message}")
        emptyList<ChatMessage>()
    }
}

fun saveMessage(message: RemoteMessage) {
    try {
        val cache = getRecentMessages().toMutableList().apply {
            add(0, ChatMessage(
                createTimestamp = message.createTimestamp,
                dialogueId = message.dialogueId,
                npcId = message.npcId,
                messageContent = message.messageContent
            ))
            // Drops the oldest entry from the end: with 10 stored, adding one makes 11, and the
            // last is removed to leave 10.
            if (size > MESSAGE_RECENT_COUNT) removeAt(size - 1)
        }
        MMkvUtils.put(KEY_RECENT_MESSAGES, GsonUtils.toJson(cache))
    } catch (e: Exception) {
        Logger.e(TAG, "saveMessage failed: ${e.message}")
    }
}
