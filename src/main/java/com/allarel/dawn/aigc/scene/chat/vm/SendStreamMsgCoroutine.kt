/*
 * Starts a streamed send. It resets the model's stream state, builds the sender message and a
 * reply placeholder with newHolderMsg, shows the sender, and schedules the placeholder on the main
 * handler after loadingDelay. It then returns a cold flow from ChatHttpService.messageFlow. In
 * that flow, errors go to StreamErrorHandler, events are buffered without limit, and a fresh
 * StreamResponseHandler handles each event before FilteredStreamFlow hides begin and end events
 * from the caller. Handlers keep state only in the model, so a new instance per event loses
 * nothing.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.os.SystemClock

import androidx.lifecycle.viewModelScope

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatHttpService
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEMI_PROLOGUE
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_THINK_REPLY
import com.allarel.dawn.aigc.scene.chat.http.SendMsgRequest
import com.allarel.dawn.aigc.scene.chat.http.SendMsgResp
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.util.isContinueType
import com.allarel.dawn.aigc.scene.chat.util.newHolderMsg

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * MessageViewModel.sendStreamMsg passes key as content, retry as message, newDigest as sessionTag,
 * think as continueMode and cmd as extra.
 */
class SendStreamMsgCoroutine(
    private val resp: ChatOpenResp,
    private val reqType: Int?,
    private val model: MessageViewModel,
    private val content: String?,
    private val message: UiMessage?,
    private val sessionTag: String?,
    private val continueMode: Int,
    private val extra: String?,
) {
    companion object {
        /**
         * The handler callback runs outside any coroutine, so the emit is launched in
         * viewModelScope.
         */
        @JvmStatic
        private fun MessageViewModel.launchStreamUpdate(uiMessage: UiMessage) =
            viewModelScope.launch {
                msgFlow.emit(listOf(uiMessage))
            }
    }


    suspend fun invoke(scope: CoroutineScope): Flow<Resource<SendMsgResp>> {
        val roleId =
            ChatRoleId(resp.storyId ?: "", resp.npcId ?: "", resp.dialogueId ?: "")

        val dialogueId = resp.dialogueId ?: ""
        Logger.d("MessageViewModel", "sendStreamMsg: reqtype=${reqType}")
        val isContinue = (reqType ?: 0).isContinueType()
        // Cleared before streaming so that text from an earlier reply does not carry into this
        // one.
        model.streamBuilder.clear()
        model.streaming = true
        val list = newHolderMsg(
            content,
            message,
            roleId,
            true,
            sessionTag,
            reqType ?: 0,
            continueMode
        )
        // newHolderMsg returns the sender message first and the reply placeholder second.
        val senderMsg = list[0]
        val rMsg = list[1]

        val digest = senderMsg.message.digest
        // Request types 18 and 14 do not emit the sender message
        if (reqType != MSG_SEND_THINK_REPLY && reqType != MSG_SEMI_PROLOGUE) {
            // A retried message with last set is not emitted again.
            if (message == null || !message.last) {
                model.msgFlow.emit(listOf(senderMsg))
            }
        }
        val loadingDelay = model.loadingDelay(reqType)
        // Fake loading ends at a random point in [loadingDelay+1000, loadingDelay+2000) ms. With a
        // 500 ms delay, that is 1500 to 2499.
        val nextLong = Random.nextLong(1000 + loadingDelay, loadingDelay + 2000)
        // Uptime start that StreamResponseHandler uses to hold fake loading until nextLong ms have
        // passed.
        val begin = SystemClock.uptimeMillis()

        model.fakeLoading = true
        // Drops any placeholder post left by an earlier send, so only this one is pending.
        model.streamHandler.removeCallbacksAndMessages(null)
        model.streamHandler.postDelayed(
            {
                model.launchStreamUpdate(rMsg)
            },
            model.loadingDelay(reqType)
        )
        return ChatHttpService.messageFlow(
            SendMsgRequest(
                curMessage = message?.let {
                    (it.message.content as TextMessageContent).content ?: ""
                } ?: content ?: "",
                dialogueId = dialogueId,
                digest = digest!!,
                npcId = roleId.npcId,
                storyId = roleId.storyId,
                requestType = reqType,
                instruct = extra,
                deepThinking = continueMode
            )
        )
            .catch {
                // Placed before buffer, so it sees only exceptions from the request flow.
                // StreamErrorHandler receives the collector and the exception.
                StreamErrorHandler(model)(this, it)
            }
            .buffer(Int.MAX_VALUE)
            .onEach {
                // Runs for every event, begin and end included, because filtering happens
                // afterwards.
                StreamResponseHandler(
                    model,
                    begin,
                    nextLong,
                    reqType,
                    senderMsg,
                    isContinue,
                    resp,
                    content,
                    message,
                    continueMode
                ).handle(it)
            }
            .let { FilteredStreamFlow(it) }
    }
}
