/*
 * Shared integer message-type codes and a continue keyword for chat handling, two predicates that
 * classify think-type codes, and a conversion of ChatOpenResp into ProfileParam; JvmName exposes
 * these top-level members to Java as statics of IntimacyPopReqKt.
 */
@file:JvmName("IntimacyPopReqKt")

package com.allarel.dawn.aigc.aiedit.http

import com.allarel.dawn.aigc.base.utils.AccountManager

const val MSG_SEND_CONTINUE = 5

const val MSG_MODIFY = 7
const val MSG_MODIFY_CONTINUE = 8

const val MSG_SEND_REWRITE = 9

const val MSG_SEND_REWRITE_CMD = 10

const val REWRITE_CONTINUE = 11
const val MSG_SEND_MODIFY_CONTINUE = 12
const val REWRITE_CONTINUE_CMD = 13

const val MSG_SEND_THINK = 17
const val MSG_SEND_THINK_REPLY = 18
const val MSG_SEND_THINK_TRANSLATE = 19

const val WORD_CONTINUE = "continue"

/**
 * Matches the plain think code and its translate variant; reply code 18 is left to
 * isThinkReplyMsg, so no code satisfies both predicates.
 */
fun isThinkMsg(msgType: Int):Boolean{
    return msgType == MSG_SEND_THINK || msgType == MSG_SEND_THINK_TRANSLATE
}

fun isThinkReplyMsg(msgType: Int):Boolean{
    return msgType == MSG_SEND_THINK_REPLY
}

// Falls back to the logged-in account's nickname and signature when the NPC profile has none.
fun ChatOpenResp.toProfile(): ProfileParam {
    val userInfo = AccountManager.getUserInfo()

    // A missing npc and an empty name both become an empty string, triggering the account
    // fallback; with no user info either, the name stays empty.
    val nickName = npc?.name?:""
    var nickname = nickName

    if (nickName.isNullOrEmpty()) {
        nickname = userInfo?.nickname?:""
    }

    val signature = npc?.userDesc?:""
    var signature1 = signature
    if (signature.isNullOrEmpty()) {
        signature1 = userInfo?.signature?:""
    }

    return ProfileParam(
        userId = userId,
        npcId = npcId,
        name = nickname,
        userDesc = signature1,
        npcName = npcName?:"",
        storyId = storyId,
        dialogueId = dialogueId,
        isStory = isStory()
    )
}
