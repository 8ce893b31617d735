/*
 * Converts chat responses and cached messages into request models, and defines integer
 * message-type codes with helpers that recognise thinking messages.
 */
@file:JvmName("IntimacyPopReqKt")

package com.allarel.dawn.aigc.scene.chat.http

import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.scene.chat.cache.MessageEntity

/**
 * Null ids become empty strings; NPC name and description fall back to the logged-in user's
 * nickname and signature when null or empty, then to an empty string.
 */
fun ChatOpenResp.toProfile(): ProfileParam {
    val userInfo = AccountManager.userInfo
    return ProfileParam(
        userId ?: "",
        npcId ?: "",
        npc?.name.takeIf { !it.isNullOrEmpty() } ?: userInfo?.nickname ?: "",
        npc?.userDesc.takeIf { !it.isNullOrEmpty() } ?: userInfo?.signature ?: "",
        npcName ?: "",
        storyId,
        dialogueId,
        isStory
    )
}


/**
 * A null message content is sent as an empty string.
 */
fun MessageEntity.toSendMsg() = SendMsg(
    messageContent ?: "",
    messageSendType,
    messageId,
    sequenceNo
)

fun List<MessageEntity>.toSendMsgList() = map { it.toSendMsg() }

const val WORD_CONTINUE = "continue"

const val MSG_SEND_CONTINUE = 5
const val MSG_SEND_INSPIRE = 6
const val MSG_MODIFY = 7
const val MSG_MODIFY_CONTINUE =8
const val MSG_SEND_REWRITE = 9
const val MSG_SEND_REWRITE_CMD = 10
const val REWRITE_CONTINUE = 11

const val MSG_SEMI_PROLOGUE = 14 //序言消息

const val DEEP_THINK = 1

const val MSG_SEND_MODIFY_CONTINUE = 12

const val REWRITE_CONTINUE_CMD = 13

//思考消息
const val MSG_SEND_THINK = 17
//思考回复消息
const val MSG_SEND_THINK_REPLY = 18
//思考翻译消息
const val MSG_SEND_THINK_TRANSLATE = 19

/**
 * Translated thinking messages (19) count as thinking messages; replies (18) are matched only by
 * isThinkReplyMsg.
 */
fun isThinkMsg(msgType:Int) = msgType == MSG_SEND_THINK || msgType == MSG_SEND_THINK_TRANSLATE

fun isThinkReplyMsg(msgType:Int) = msgType == MSG_SEND_THINK_REPLY
