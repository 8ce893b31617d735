/*
 * Room DAO over the chat_msg table that pages, looks up, rewrites and deletes messages by
 * dialogue, message id and digest. sequenceNo is stored as a string, so every ordering and range
 * comparison casts it to INTEGER. Two transactional methods pair a delete with an insert so that
 * the replacement is atomic.
 */
package com.allarel.dawn.aigc.scene.chat.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.allarel.dawn.aigc.chat.ChatMessage

@Dao
abstract class MessageDao {

    /**
     * Rows with a conflicting key are skipped rather than replaced; Room reports -1 in the
     * returned id list for each skipped row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(message: List<MessageEntity>): List<Long>
    @Update
    abstract suspend fun update(newMessages: MessageEntity)
    /**
     * Rewrites the type and content in place, with newType defaulting to 19, and returns the
     * number of rows changed, which is 0 for an unknown id.
     */
    @Query("UPDATE chat_msg SET messageType = :newType, messageContent = :newContent WHERE messageId = :msgId")
    abstract suspend fun updateThinkTranslate(msgId: String, newContent: String, newType: Int = 19): Int
    /**
     * Pages newest first by numeric sequence, so with the default limit of 20, offset 0 gives the
     * latest 20 rows and offset 20 the next 20; the cast makes "10" sort after "9".
     */
    @Query("select * from chat_msg where dialogueId = :dialogId order by CAST(sequenceNo AS INTEGER) desc  LIMIT :limit OFFSET :offset")
    abstract suspend fun getMsg(dialogId: String, offset: Int, limit: Int = 20): List<MessageEntity>
    @Query("select * from chat_msg where messageId = :messageId  LIMIT 1")
    abstract suspend fun getMsgById(messageId: String): List<MessageEntity>
    @Query("UPDATE chat_msg SET imgOutPut = :imgOutput  WHERE messageId = :messageId")
    abstract suspend fun updateImgs(messageId: String, imgOutput: String)

    /**
     * Returns null when the dialogue has no messages.
     */
    @Query("select sequenceNo FROM chat_msg where dialogueId=:dialogId ORDER BY CAST(sequenceNo AS INTEGER)  DESC LIMIT 1")
    abstract suspend fun getLastSequence(dialogId: String): String?

    @Query("SELECT messageId FROM chat_msg WHERE dialogueId = :dialogId AND CAST(sequenceNo AS INTEGER) >= CAST(:sequenceNo AS INTEGER)")
    abstract suspend fun getMessageIdsAfterAndEq(dialogId: String, sequenceNo: String): List<String>

    /**
     * Uses a strictly greater comparison, unlike getMessageIdsAfterAndEq, which also includes the
     * given sequence.
     */
    @Query("SELECT messageId FROM chat_msg WHERE dialogueId = :dialogId AND CAST(sequenceNo AS INTEGER) > CAST(:sequenceNo AS INTEGER)")
    abstract suspend fun getMsgIdsAfter(dialogId: String, sequenceNo: String): List<String>

    @Query("DELETE FROM chat_msg WHERE dialogueId = :dialogId AND CAST(sequenceNo AS INTEGER) > CAST(:sequenceNo AS INTEGER)")
    abstract suspend fun deleteAfter(dialogId: String, sequenceNo: String): Int

    @Query("DELETE FROM chat_msg WHERE messageId = :msgId")
    abstract suspend fun deleteByMsgId(msgId: String): Int

    /**
     * Running the delete and insert in one transaction lets a failed insert roll back the delete,
     * while null data only removes the original.
     */
    @Transaction
    open suspend fun editMsg(oriMsgId: String, data: MessageEntity?) {
        deleteByMsgId(oriMsgId)
        if (data != null) insert(listOf(data))
    }

    @Query("DELETE FROM chat_msg WHERE dialogueId = :dialogId")
    abstract suspend fun deleteByDialogId(dialogId: String):Int

    /**
     * Returns only four columns mapped into ChatMessage, across all dialogues, newest by creation
     * time first.
     */
    @Query("select messageContent, dialogueId, npcId, createTimestamp from chat_msg where messageSendType = :sendType order by  createTimestamp desc  LIMIT :limit")
    abstract suspend fun getRecentMsg(sendType: Int, limit: Int = 20): List<ChatMessage>

    @Query("SELECT * FROM chat_msg WHERE digest = :digest AND messageSendType = :sendType LIMIT 1")
    abstract suspend fun getMsgByDigest(digest: String, sendType: Int): MessageEntity?

    @Query("DELETE FROM chat_msg WHERE digest = :digest")
    abstract suspend fun deleteByDigest(digest: String): Int

    @Transaction
    open suspend fun insertOrUpdateMessages(newMessages: List<MessageEntity>) {
        if (newMessages.isEmpty()) return
        // Only the first entry's digest is cleared, so entries with other digests go through the
        // ignore-on-conflict insert and keep their old rows.
        val digest = newMessages[0].digest
        deleteMessagesByDigest(digest)
        insert(newMessages)
    }
    @Query("DELETE FROM chat_msg WHERE digest = :digest")
    abstract suspend fun deleteMessagesByDigest(digest: String)

    /**
     * Inclusive counterpart of deleteAfter.
     */
    @Query("DELETE FROM chat_msg WHERE dialogueId = :dialogId AND CAST(sequenceNo AS INTEGER) >= CAST(:sequenceNo AS INTEGER)")
    abstract suspend fun deleteAfterAndEq(dialogId: String, sequenceNo: String): Int
}
