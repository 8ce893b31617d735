/*
 * Wraps a MessageDao the same way: each override calls the delegate inside try and, on any
 * Exception, logs with the companion TAG and returns a fallback instead of rethrowing. The
 * fallback follows the return kind: list queries give an empty list, deletes and
 * updateThinkTranslate give 0, the two single lookups give null, and the rest only log. Most
 * overrides are expression bodies whose type is inferred from the try expression, so each fallback
 * must fit the type the base method declares.
 */
package com.allarel.dawn.aigc.scene.chat.cache

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.chat.ChatMessage

/**
 * Subclasses MessageDao while holding one, so it can stand in wherever a MessageDao is expected.
 */
class SafeMessageDao(
    private val delegate: MessageDao
) : MessageDao() {

    override suspend fun insert(message: List<MessageEntity>) = try {
        delegate.insert(message)
    } catch (e: Exception) {
        Logger.E(TAG, true, "insert failed", e)
        emptyList()
    }

    override suspend fun getMsg(dialogId: String, offset: Int, limit: Int) = try {
        delegate.getMsg(dialogId, offset, limit)
    } catch (e: Exception) {
        Logger.E(TAG, true, "getMsg failed", e)
        // Same empty result as a dialog with no messages in the requested offset and limit window.
        emptyList()
    }

    override suspend fun getMsgById(messageId: String): List<MessageEntity> = try {
        delegate.getMsgById(messageId)
    } catch (e: Exception) {
        Logger.E(TAG, true, "getMsgById failed", e)
        emptyList()
    }

    override suspend fun editMsg(oriMsgId: String, data: MessageEntity?) = try {
        delegate.editMsg(oriMsgId, data)
    } catch (e: Exception) {
        // A failed edit gives the caller no signal beyond the log.
        Logger.E(TAG, true, "editMsg failed", e)
    }

    override suspend fun getMsgIdsAfter(dialogId: String, sequenceNo: String): List<String> = try {
        delegate.getMsgIdsAfter(dialogId, sequenceNo)
    } catch (e: Exception) {
        // The log text says getMessageIdsAfter rather than the method name, so search logs for
        // that string.
        Logger.E(TAG, true, "getMessageIdsAfter failed", e)
        emptyList()
    }

    override suspend fun getMessageIdsAfterAndEq(dialogId: String, sequenceNo: String) = try {
        delegate.getMessageIdsAfterAndEq(dialogId, sequenceNo)
    } catch (e: Exception) {
        Logger.E(TAG, true, "getMessageIdsAfterAndEq failed", e)
        emptyList()
    }

    override suspend fun deleteByDialogId(dialogId: String) = try {
        delegate.deleteByDialogId(dialogId)
    } catch (e: Exception) {
        Logger.E(TAG, true, "deleteByDialogId failed", e)
        // 0 matches the count for a dialog that had nothing to delete.
        0
    }

    override suspend fun deleteByDigest(digest: String) = try {
        delegate.deleteByDigest(digest)
    } catch (e: Exception) {
        Logger.E(TAG, true, "deleteByDigest failed", e)
        0
    }

    override suspend fun deleteAfter(dialogId: String, sequenceNo: String) = try {
        delegate.deleteAfter(dialogId, sequenceNo)
    } catch (e: Exception) {
        // Logged as deleteAfterId, a different name from the method.
        Logger.E(TAG, true, "deleteAfterId failed", e)
        0
    }

    override suspend fun deleteAfterAndEq(dialogId: String, sequenceNo: String) = try {
        delegate.deleteAfterAndEq(dialogId, sequenceNo)
    } catch (e: Exception) {
        Logger.E(TAG, true, "deleteAfterAndEq failed", e)
        0
    }

    override suspend fun deleteByMsgId(msgId: String) = try {
        delegate.deleteByMsgId(msgId)
    } catch (e: Exception) {
        Logger.E(TAG, true, "deleteByMsgId failed", e)
        0
    }

    override suspend fun getLastSequence(dialogId: String) = try {
        delegate.getLastSequence(dialogId)
    } catch (e: Exception) {
        Logger.E(TAG, true, "getLastSequence failed", e)
        // A failure reads the same as a null result from the delegate.
        null
    }

    override suspend fun getMsgByDigest(digest: String, sendType: Int) = try {
        delegate.getMsgByDigest(digest, sendType)
    } catch (e: Exception) {
        Logger.E(TAG, true, "getMsgByDigest failed", e)
        // A failed digest lookup likewise returns null.
        null
    }

    override suspend fun update(newMessages: MessageEntity) = try {
        delegate.update(newMessages)
    } catch (e: Exception) {
        Logger.E(TAG, true, "update failed", e)
    }

    override suspend fun insertOrUpdateMessages(newMessages: List<MessageEntity>) = try {
        delegate.insertOrUpdateMessages(newMessages)
    } catch (e: Exception) {
        // Only logged, so the caller cannot learn which messages of the batch were written.
        Logger.E(TAG, true, "insertOrUpdateMessages failed", e)
    }

    override suspend fun updateImgs(messageId: String, imgOutput: String) = try {
        delegate.updateImgs(messageId, imgOutput)
    } catch (e: Exception) {
        Logger.E(TAG, true, "updateImgs failed", e)
    }

    override suspend fun deleteMessagesByDigest(digest: String) = try {
        delegate.deleteMessagesByDigest(digest)
    } catch (e: Exception) {
        Logger.E(TAG, true, "deleteMessagesByDigest failed", e)
    }

    override suspend fun getRecentMsg(sendType: Int, limit: Int): List<ChatMessage> = try {
        delegate.getRecentMsg(sendType, limit)
    } catch (e: Exception) {
        Logger.E(TAG, true, "getRecentMsg failed", e)
        // Returns ChatMessage rather than MessageEntity; a failure gives an empty recent list.
        emptyList()
    }

    override suspend fun updateThinkTranslate(
        msgId: String,
        newContent: String,
        newType: Int
    ) = try {
        delegate.updateThinkTranslate(msgId, newContent, newType)
    } catch (e: Exception) {
        Logger.E(TAG, true, "updateThinkTranslate failed", e)
        // 0 is returned as the count when the update throws.
        0
    }

    companion object {
        /**
         * Used by every Logger.E call in this class.
         */
        private const val TAG = "SafeMessageDao"
    }
}
