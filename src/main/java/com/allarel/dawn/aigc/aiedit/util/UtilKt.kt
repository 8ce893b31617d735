/*
 * Shared helpers for the AI edit chat: tag stripping, message-type constants, digest numbering,
 * and builders for the message pair shown while a reply is requested. The public newHolderMsg
 * picks one of two private builders. From typed text it makes a new send message plus an empty
 * loading receive message under one digest. From an existing UiMessage it marks that message for
 * resending and pairs it with a new loading receive message that shares its digest. isContinueType
 * sets the continue flag in both cases.
 */
@file:JvmName("UtilKt")

package com.allarel.dawn.aigc.aiedit.util

import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.http.ChatOpenResp
import com.allarel.dawn.aigc.aiedit.message.Message
import com.allarel.dawn.aigc.aiedit.message.MessageDirection
import com.allarel.dawn.aigc.aiedit.message.MessageStatus
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Removes every run from "<" to the next ">", then trims, so " <b>hi</b> " becomes "hi" and null
 * becomes an empty string. An unclosed "<" is kept.
 */
fun cleanMsgTxt(text: String?):String {
    val pattern = "<[^>]*>".toRegex()
    return  pattern.replace(text ?: "", "").trim()
}

const val MSG_SERVER_TYPE_REWRITE = 10 //重新生成
const val REWRITE_TYPE_INSPIRE = 1 //灵感
const val REWRITE_TYPE_STORY_CMD = 2 //故事指令
const val REWRITE_TYPE_STORY = 3 //故事
const val REQ_TYPE_GET_STORY_CMD = 11
const val REQ_TYPE_GET_STORY_CONTENT = 12

/**
 * Only the rewrite type counts as a continuation, and the flag is copied onto both holder
 * messages.
 */
fun isContinueType(messageType: Int) = messageType == MSG_SERVER_TYPE_REWRITE

const val EDIT_TYPE_INSPIRE = 1 //灵感
const val EDIT_TYPE_STORY_CMD = 2 //故事指令
const val EDIT_TYPE_STORY = 3 //故事

/**
 * Both offsets are computed once, when this file's class is first loaded.
 */
val STORY_OFFSET = getDp(60.5)
val STATE_ERROR_OFFSET = getDp(-82)

/**
 * A single process-wide scope on the main dispatcher that nothing here cancels, so work launched
 * on it outlives any one screen.
 */
val mainScope: CoroutineScope = MainScope()

/**
 * A prologue is a received message whose sequenceNo is exactly the string "1", so "01" does not
 * match.
 */
fun Message.isPrologue(): Boolean =
    direction == MessageDirection.Receive && sequenceNo == "1"

fun UiMessage.isPrologue(): Boolean = message.isPrologue()



/**
 * netError chooses between the network-error and load-fail views. Both use the same vertical
 * offset and forward the click to errorClick.
 */
fun StateLayout.extError(netError: Boolean = false, errorClick: () -> Unit) = if (netError) {
    showNetError(yOffset = STATE_ERROR_OFFSET) { errorClick() }
} else {
    showLoadFailError(false, yOffset = STATE_ERROR_OFFSET, isShowButton = true) { errorClick() }
}

/**
 * Adds or bumps a number after the last underscore: "abc" gives "abc_1", "abc_2" gives "abc_3",
 * and "abc_x" gives "abc_1" because a non-number counts as 0.
 */
fun digestIncrement(digest: String): String {
    val list = digest.split("_")
    if (list.size == 1) {
        return "${digest}_1"
    }
    return "${digest.substringBeforeLast("_")}_${(list.lastOrNull()?.toIntOrNull() ?: 0) + 1}"
}

fun generalNewDigest():String {
    return UUID.randomUUID().toString()
}

fun streamOpen(): Boolean = PublishConfigManager.isStreamMsg(true)

fun isChatPremium(story: Boolean = true) = true

private fun getStoryMsg(info: ChatOpenResp): Message {
    val storyLead = Message()
    storyLead.direction = MessageDirection.Send
    storyLead.txtContent = info.story?.storyDesc
    storyLead.uiMsgType = 0
    return storyLead
}

/**
 * Only in story mode, and only when info.story is present, the story description is inserted at
 * index 0 as a sent message. Otherwise the list is unchanged.
 */
fun MutableList<UiMessage>.addFront(info: ChatOpenResp, storyMode: Boolean) {
    if (!storyMode ) {
        return
    }
    val messages = mutableListOf<UiMessage>()
    info.story?.let { messages.add(UiMessage(getStoryMsg(info))) }
    addAll(0, messages)
}

private fun newHolderMsg(
    word: String,
    id: AiRoleId,
    stream: Boolean = false,
    isContinue: Boolean,
    newDigest: String?,
    msgType: Int,
    uiReceiveMessageType: Int = 2
): List<UiMessage> {
    // Both messages share this digest and the same messageType, which links the reply to its
    // prompt. A null or empty newDigest gets a fresh UUID.
    val digest = if (!newDigest.isNullOrEmpty()) newDigest else generalNewDigest()
    val send = Message()
    send.direction = MessageDirection.Send
    send.uiMsgType = 2
    send.txtContent = word
    send.serverTime = System.currentTimeMillis()
    send.digest = digest
    send.messageType = msgType

    // The receive placeholder starts with empty text and is loading, and it is marked streaming
    // only when stream is set.
    val receive = Message()
    receive.direction = MessageDirection.Receive
    receive.uiMsgType = uiReceiveMessageType
    receive.txtContent = ""
    receive.serverTime = System.currentTimeMillis()
    receive.messageType = msgType
    receive.digest = digest
    val model = UiMessage(
        receive,
        isLoading = true,
        isContinue = isContinue,
        isStreamimg = stream
    )
    return listOf(UiMessage(send, isLoading = false, isContinue = isContinue), model)
}

private fun newHolderMsg(
    msg: UiMessage,
    id: AiRoleId,
    stream: Boolean,
    isContinue: Boolean,
    msgType: Int,
    uiReceiveMessageType: Int = 2
): List<UiMessage> {
    // The given message is changed in place and returned first. It is marked for sending again
    // unless it is flagged last.
    msg.needSend = !msg.last
    msg.loading = false
    msg.message.status = MessageStatus.Sending
    msg.message.direction = MessageDirection.Send
    msg.message.serverTime = System.currentTimeMillis()

    val receive = Message()
    receive.direction = MessageDirection.Receive
    receive.uiMsgType = uiReceiveMessageType
    receive.txtContent = ""
    receive.serverTime = System.currentTimeMillis()
    receive.messageType = msgType
    receive.digest = msg.message.digest
    val model = UiMessage(
        receive,
        isLoading = true,
        isContinue = isContinue,
        isStreamimg = stream
    )
    return listOf(msg, model)
}

/**
 * @param word 输入框输入治
 * @param digest 新消息的digest,如果为空则生成一个
 */
fun newHolderMsg(
    word: String? = null,
    msg: UiMessage? = null,
    ids: AiRoleId,
    stream: Boolean,
    digest: String?,
    msgType: Int,
    uiReceiveMessageType: Int = 2,
): List<UiMessage> {
    // A given msg takes precedence over word. digest is used only on the word path, because the
    // msg path reuses that message's own digest. A missing word becomes empty text.
    return msg?.let {
        newHolderMsg(it, ids, stream,
            isContinueType(msgType), msgType, uiReceiveMessageType)
    }


        ?: newHolderMsg(
            word ?: "", ids, stream,
            isContinueType(msgType), digest, msgType,uiReceiveMessageType
        )
}

/**
 * The separate JVM name keeps this extension from clashing with the top-level cleanMsgTxt, since
 * both would otherwise compile to the same static signature.
 */
@JvmName("cleanMsgTxtExt")
fun String?.cleanMsgTxt(): String = cleanMsgTxt(this)
