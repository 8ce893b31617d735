/*
 * Maps a chat record from the server to the app's Message model, and moves its text to and from a
 * TxtBuilder. Most helpers extend a nullable RemoteMessage, so a null receiver reads as empty or
 * not reached, and writes to it are skipped. toMessage picks the content type from the send type,
 * the message type and story mode. toOutputEntity turns the image list into an ImgGen.
 */
package com.allarel.dawn.aigc.scene.chat.http

import com.allarel.dawn.aigc.scene.chat.cache.ImgGen
import com.allarel.dawn.aigc.scene.chat.cache.ImgInfo
import com.allarel.dawn.aigc.scene.chat.entity.TxtBuilder
import com.allarel.dawn.aigc.scene.chat.message.Message
import com.allarel.dawn.aigc.scene.chat.message.MessageDirection
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageStoryContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageThinkContent

data class RemoteMessage(
    var createTimestamp: Long,   // 创建时间戳
    val createUser: String,          // 创建用户
    val dialogueId: String,               // 用户的对话id
    val digest: String? = "", // 摘要
    val id: String?, // 数据库数据的id
    var messageContent: String?,   // 消息内容
    var thinkMessageContent: String?,   // 思考消息内容
    val messageId: String,           // 消息id
    val messageSendType: Int,        // 消息发送类型 1=用户消息
    val messageType: Int,            // 消息类型
    val modifyTimestamp: String?, // 修改时间
    val modifyUser: String?,     // 修改用户
    val npcId: String,                // AI id
    val sequenceNo: String,          // 序列号
    val updateVersion: String,        // 更新版本
    val userId: String?,               // 用户 id
    val images: List<ImageOutput>?,
    val thinkType:Int?,
    var completedStage:Int?,
    var oriMsg: String?
){
    // 当前消息是否在用户发出的
    val isUserMsg: Boolean
        get() {
            // Only send type 1 counts as user-sent, while toMessage treats 0 as received, so any
            // other value is neither here.
            return messageSendType == 1
        }
}

fun RemoteMessage?.appendToTxtBuilder(builder: TxtBuilder) {
    // Body and think text go to separate parts of the builder, and a null part is skipped rather
    // than appended as empty.
    this?.messageContent?.let {
        builder.appendContent(it)
    }
    this?.thinkMessageContent?.let {
        builder.appendThink(it)
    }
}

fun RemoteMessage?.fillTextMsgContent(content: TextMessageContent) {
    // A null receiver clears the content, and think text is copied only when the content is story
    // content.
    content.content = this?.messageContent
    if (content is TextMessageStoryContent) {
        content.thinkContent = this?.thinkMessageContent
    }
}

/**
 * 是否为空消息（无正文和段落文本）
 */
fun RemoteMessage?.isEmpty(): Boolean {
    // True for a null receiver, or when both texts are null or empty; a message that has only
    // think text is not empty.
    return this?.messageContent.isNullOrEmpty() && this?.thinkMessageContent.isNullOrEmpty()
}

/**
 * 本条消息所占段落数量达到了段落限制
 */
fun RemoteMessage?.isChapterReach(): Boolean {
    // Any positive completedStage counts, for example 1, and null is treated as 0.
    return (this?.completedStage ?: 0) > 0
}

fun RemoteMessage?.fillWithTxtBuilder(builder: TxtBuilder) {
    this?.messageContent = builder.content.toString()

    // Both fields are overwritten with the builder's full text, not appended to.
    this?.thinkMessageContent = builder.think.toString()
}

/**
 * These markers match only by exact string equality, so a null receiver or oriMsg is never a begin
 * or end.
 */
fun RemoteMessage?.isBegin() = this?.oriMsg == "begin---------"

fun RemoteMessage?.isEnd() = this?.oriMsg == "end---------"

fun RemoteMessage?.isChapterFull(info: ChatOpenResp): Boolean {
    // Full only when completedStage equals a positive target, for example stage 3 of 3; a null or
    // zero target never matches.
    val completedStage = this?.completedStage ?: return false
    info.targetTotalStages?.let {
        if (it > 0 && completedStage == it) {
            return true
        }
    }
    return false
}


fun RemoteMessage.toMessage(storyMode: Boolean): Message {
    return Message().also {
        // Send type 0 means received, and every other value, including 1, becomes Send.
        val isReceive = messageSendType == 0
        it.direction = if (isReceive) MessageDirection.Receive else MessageDirection.Send
        it.content =
            if ((messageType == MSG_SEND_THINK || messageType == MSG_SEND_THINK_TRANSLATE) && isReceive) {
                TextMessageThinkContent(messageContent)
            } else {
                if (storyMode) {
                    TextMessageStoryContent(messageContent, thinkMessageContent, completedStage)
                } else {
                    TextMessageContent(messageContent)
                }
            }
        it.serverTime = createTimestamp
        it.digest = digest
        // A null or empty list gives a null imgGen rather than an empty ImgGen.
        it.imgGen = images.takeIf {
            it?.isNotEmpty() == true
        }?.toOutputEntity()
        it.messageId = this.messageId
        it.messageType = this.messageType
        it.sequenceNo = this.sequenceNo
    }
}

fun List<ImageOutput>?.toOutputEntity(): ImgGen? {
    // Entries with a null or empty imageUrl are dropped, and if none remain the result is null, so
    // images that all lack a URL yield no ImgGen.
    return this?.filter {
        !it.imageUrl.isNullOrEmpty()
    }?.map {
        ImgInfo(
            state = 1,
            url = it.imageUrl,
            mediaType = it.mediaType,
            imageDefault = it.imageDefault,
            videoUri = it.videoUri,
            itemNum = it.itemNum
        )
    }?.takeIf {
        it.isNotEmpty()
    }?.let {
        ImgGen(
            state = 1,
            imgs = it
        )
    }
}
