/*
 * Converts cached MessageEntity rows into Message objects and sorts attached media: ImgGen lists
 * are split by MEDIA_TYPE_ value, and video state comes from videoStatus, videoUri and
 * videoTaskId.
 */
package com.allarel.dawn.aigc.scene.chat.cache

import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.entity.TxtBuilder
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_THINK
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_THINK_TRANSLATE
import com.allarel.dawn.aigc.scene.chat.message.Message
import com.allarel.dawn.aigc.scene.chat.message.MessageDirection
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageStoryContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageThinkContent
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode

/**
 * toMessage turns a missing image state into 0, the value of IMG_STATE_LOADING.
 */
const val IMG_STATE_LOADING = 0
const val IMG_STATE_SUCCEED = 1
const val IMG_STATE_FAIL = 2
const val IMG_STATE_CREATE = 3
const val IMG_STATE_CREATE_FAIL = 4

const val MEDIA_TYPE_IMG = 0
const val MEDIA_TYPE_IMG_VIDEO = 1
const val MEDIA_TYPE_CARTOONS = 2

fun MessageEntity.fillWithTxtBuilder(builder: TxtBuilder) {
    messageContent = builder.content.toString()
    thinkMessageContent = builder.think.toString()
}

/**
 * Null when the receiver or its imgs list is null; an empty list when nothing matches.
 */
fun ImgGen?.getCartoonImages(): List<ImgInfo>? =
    this?.imgs?.filter { it.mediaType == MEDIA_TYPE_CARTOONS }

fun ImgGen?.getNormalImages(): List<ImgInfo>? =
    this?.imgs?.filter { (it.mediaType == MEDIA_TYPE_IMG) || (it.mediaType == MEDIA_TYPE_IMG_VIDEO) }

/**
 * Status 0 counts as loading only when a non-empty videoTaskId is present.
 */
fun ImgInfo.isVideoLoading() : Boolean = (videoStatus ==3) || (videoStatus == 0 && !videoTaskId.isNullOrEmpty())

fun ImgInfo.isVideoFailed() : Boolean = videoUri.isNullOrEmpty() && videoStatus == 2

/**
 * A failed item also counts as having no video.
 */
fun ImgInfo.isNoneVideo() : Boolean = videoUri.isNullOrEmpty() && !isVideoLoading()

fun MessageEntity.toMessage(id: ChatRoleId): Message {
    return Message().apply {
        // Only 0 means received; the default 1 and any other value mean sent.
        val received = messageSendType == 0
        val state = imgOutPut?.state ?: 0
        // Items whose media type is outside the three constants are dropped; a null list is still
        // wrapped in a new ImgGen.
        val imgInfos = imgOutPut?.imgs?.filter {
            (it.mediaType == MEDIA_TYPE_IMG) || (it.mediaType == MEDIA_TYPE_IMG_VIDEO) || (it.mediaType == MEDIA_TYPE_CARTOONS)
        }?.toCollection(ArrayList())

        direction = if (received) MessageDirection.Receive else MessageDirection.Send
        // A received think-type message wins over story mode; a sent think-type message falls
        // through to story or plain content.
        content = when {
            (this@toMessage.messageType == MSG_SEND_THINK || this@toMessage.messageType == MSG_SEND_THINK_TRANSLATE) && received -> TextMessageThinkContent(messageContent)
            id.getStoryMode() -> TextMessageStoryContent(messageContent, thinkMessageContent, chapter)
            else -> TextMessageContent(messageContent)
        }

        serverTime = createTimestamp
        digest = this@toMessage.digest
        imgGen = ImgGen(
            state,
            imgInfos
        )
        messageId = this@toMessage.messageId
        messageType = this@toMessage.messageType
        sequenceNo = this@toMessage.sequenceNo
    }
}
