/*
 * Holds the chat path constants, each logged-in path paired with a denyAuth path for signed-out
 * users, plus the rate-limit status code.
 */
@file:JvmName("ChatHttpServiceKt")

package com.allarel.dawn.aigc.scene.chat.http

private const val TAG = "ChatHttpService"

const val PATH_OPEN_DIALOGUE_LOGOUT = "/dialogue/denyAuth/openDialogue"
const val PATH_OPEN_DIALOGUE = "/dialogue/dialogue/openDialogue"
const val PATH_QUERY_MESSAGE_LOGOUT = "/dialogue/denyAuth/queryDialogueMessage" // 未登录, 查询消息
const val PATH_QUERY_MESSAGE = "/dialogue/dialogue/queryDialogueMessage"
const val PATH_SEND_MESSAGE_LOGOUT = "/dialogue/denyAuth/dialogueSendMessage"
const val PATH_SEND_MESSAGE = "/dialogue/dialogue/dialogueSendMessage"

/**
 * messageFlow compares this against the status at stream open and the status of a failure
 * response.
 */
const val CODE_REQ_OVERFLOW = 429
