package com.allarel.dawn.aigc.scene.chat.cache

import com.allarel.dawn.aigc.base.utils.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

private const val TAG = "SafeMessageDao"

/**
 * Safe wrapper for MessageDao with minimal error handling
 * If a method fails, log the error and return empty/default value
 */
class SafeMessageDao(
    private val delegate: MessageDao
) : MessageDao() {

    /**
     * A failed read returns an empty list, the same as a conversation with no messages.
     */
    override suspend fun getMessages(conversationId: String, adventureId: String): List<MessageEntity> {
        return try {
            delegate.getMessages(conversationId, adventureId)
        } catch (e: Exception) {
            Logger.E(TAG, false, "getMessages failed: $conversationId, $adventureId", e)
            emptyList()
        }
    }

    /**
     * False is returned both when the message is absent and when the query fails.
     */
    override suspend fun checkMessageExist(messageId: String): Boolean {
        return try {
            delegate.checkMessageExist(messageId)
        } catch (e: Exception) {
            Logger.E(TAG, false, "checkMessageExist failed: $messageId", e)
            false
        }
    }

    /**
     * Zero covers both a missing row and a thrown update.
     */
    override suspend fun updateMessageInfo(entity: MessageEntity): Int {
        return try {
            delegate.updateMessageInfo(entity)
        } catch (e: Exception) {
            Logger.E(TAG, false, "updateMessageInfo failed: ${entity.messageId}", e)
            0
        }
    }

    /**
     * Insert failures are swallowed, and only the list size is logged, not the message contents.
     */
    override suspend fun insertMessages(entities: List<MessageEntity>) {
        try {
            delegate.insertMessages(entities)
        } catch (e: Exception) {
            Logger.E(TAG, false, "insertMessages failed: ${entities.size}", e)
        }
    }

    override suspend fun clear(conversationId: String) {
        try {
            delegate.clear(conversationId)
        } catch (e: Exception) {
            Logger.E(TAG, false, "clear failed: $conversationId", e)
        }
    }

    override suspend fun clearScene(conversationId: String) {
        try {
            delegate.clearScene(conversationId)
        } catch (e: Exception) {
            Logger.E(TAG, false, "clearScene failed: $conversationId", e)
        }
    }

    override suspend fun deleteMessage(messageId: String): Int {
        return try {
            delegate.deleteMessage(messageId)
        } catch (e: Exception) {
            Logger.E(TAG, false, "deleteMessage failed: $messageId", e)
            0
        }
    }

    override suspend fun clearInvalidMessage() {
        try {
            delegate.clearInvalidMessage()
        } catch (e: Exception) {
            Logger.E(TAG, false, "clearInvalidMessage failed", e)
        }
    }

    /**
     * Zero on failure, the same as when none of the ids matched.
     */
    override suspend fun deleteMessageByIds(messageId: List<String>): Int {
        return try {
            delegate.deleteMessageByIds(messageId)
        } catch (e: Exception) {
            Logger.E(TAG, false, "deleteMessageByIds failed: ${messageId.size}", e)
            0
        }
    }

    override suspend fun clearConversationMessages(conversationId: String) {
        try {
            delegate.clearConversationMessages(conversationId)
        } catch (e: Exception) {
            Logger.E(TAG, false, "clearConversationMessages failed: $conversationId", e)
        }
    }

    override suspend fun clearAdventureMessages(conversationId: String) {
        try {
            delegate.clearAdventureMessages(conversationId)
        } catch (e: Exception) {
            Logger.E(TAG, false, "clearAdventureMessages failed: $conversationId", e)
        }
    }

    override suspend fun clearAllAdventureMessages(userId: String) {
        try {
            delegate.clearAllAdventureMessages(userId)
        } catch (e: Exception) {
            Logger.E(TAG, false, "clearAllAdventureMessages failed: $userId", e)
        }
    }

    override suspend fun replaceMessages(txList: List<String>, updates: MessageEntity) {
        try {
            delegate.replaceMessages(txList, updates)
        } catch (e: Exception) {
            Logger.E(TAG, false, "replaceMessages failed: ${txList.size}", e)
        }
    }

    /**
     * The try covers only obtaining the Flow. Exceptions raised later, while it is collected, are
     * not caught here and reach the collector.
     */
    override fun getGeneratingMessages(currentAppId: String): Flow<List<String>> {
        return try {
            delegate.getGeneratingMessages(currentAppId)
        } catch (e: Exception) {
            Logger.E(TAG, false, "getGeneratingMessages failed: $currentAppId", e)
            // This fallback emits one empty list and never completes, so a collector stays
            // suspended instead of finishing.
            MutableStateFlow(emptyList())
        }
    }
}
