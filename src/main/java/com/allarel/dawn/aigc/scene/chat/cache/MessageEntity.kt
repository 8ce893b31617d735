package com.allarel.dawn.aigc.scene.chat.cache

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * The unique index lets only one row hold a given messageId, so inserting the same messageId again
 * conflicts instead of adding a second row.
 */
@Entity(tableName = "chat_msg", indices = [Index(value = ["messageId"], unique = true)])
@TypeConverters(ImgOutputConverter::class)
data class MessageEntity(
    /**消息创建时间戳*/
    val createTimestamp: Long = 0,
    /**消息所属对话id*/
    val dialogueId: String = "",
    /**消息签名*/
    val digest: String = "",
    /**消息体内容*/
    var messageContent: String?,
    /**消息id*/
    val messageId: String = "",
    /**消息的发送类型(0:接收的消息)*/
    val messageSendType: Int = 1,
    /**消息类型*/
    val messageType: Int = 0,
    /**消息所属npc的id*/
    val npcId: String = "",
    /**消息排序号*/
    val sequenceNo: String = "",
    var imgOutPut: ImgGen? = null,
    var thinkMessageContent: String? = null,
    var chapter: Int? = null,
    @PrimaryKey(autoGenerate = true)
    val pid: Long = 0
)
