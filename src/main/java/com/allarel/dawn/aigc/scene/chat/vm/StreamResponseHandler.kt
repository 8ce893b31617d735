/*
 * Handles one stream event for SendStreamMsgCoroutine, using only model fields as shared state. It
 * first holds the first non-begin event until nextLong ms after begin, so the placeholder stays
 * visible. Errors then publish SendState.Error. Successes are spaced at least 50 ms apart and grow
 * streamBuilder; on the end event they are saved through sendState and published with sendMsgRet.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.os.SystemClock

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.scene.chat.entity.SendState
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.SendMsgResp
import com.allarel.dawn.aigc.scene.chat.http.appendToTxtBuilder
import com.allarel.dawn.aigc.scene.chat.http.fillWithTxtBuilder
import com.allarel.dawn.aigc.scene.chat.http.isBegin
import com.allarel.dawn.aigc.scene.chat.http.isEnd

import kotlinx.coroutines.delay

class StreamResponseHandler(
    private val model: MessageViewModel,
    private val begin: Long,
    private val nextLong: Long,
    private val reqType: Int?,
    private val senderMsg: UiMessage,
    private val isContinue: Boolean,
    private val resp: ChatOpenResp,
    private val content: String?,
    private val message: UiMessage?,
    private val continueMode: Int,
) {
    suspend fun handle(result: Resource<SendMsgResp>) {
        // Example: begin 10000, nextLong 2400 and a first chunk at 11000 give a 1400 ms wait.
        // Errors wait too, since this runs before the branch.
        if (model.fakeLoading && !result.isBegin()) {
            val uptimeMillis1 = SystemClock.uptimeMillis()
            val i = uptimeMillis1 - begin
            delay(nextLong - i)
            model.fakeLoading = false
        }
        when (result) {
            is Resource.Error -> {
                Logger.d("MessageViewModel", "sendStreamMsg: err")
                model.sendMsgRet(
                    SendState.Error(
                        reqType,
                        senderMsg.message.digest,
                        result, isContinue
                    )
                )
            }
            else -> {
                // Keep at least 50 ms between stream events
                val tillLast = SystemClock.elapsedRealtime() - model.lastEventTime
                if (tillLast < 50L) delay(50L - tillLast)

                // Stored on the model so that the spacing holds across handler instances and
                // sends.
                model.lastEventTime = SystemClock.elapsedRealtime()
                result as Resource.Success<SendMsgResp>
                val respMsg = result.data?.modelMessage
                val messageContent = respMsg?.messageContent ?: ""
                // The raw chunk text is kept in oriMsg before the message is filled from the
                // builder.
                respMsg?.oriMsg = messageContent
                val isEnd = respMsg.isEnd()
                val isBegin = respMsg.isBegin()
                if (!isEnd && !isBegin) {
                    //开始和结束的时候啥都不干
                    respMsg.appendToTxtBuilder(model.streamBuilder)
                }
                // Runs for begin and end events too, so every event, the end included, is filled
                // from streamBuilder.
                respMsg.fillWithTxtBuilder(model.streamBuilder)
                // Only the end event goes on to persistence and publishing.
                if (!isEnd) {
                    return
                }

                val input = model.input(key = content, msg = message)

                val sendState = model.sendState(
                    resp,
                    input,
                    reqType,
                    result.data,
                    senderMsg,
                    stream = true,
                    isContinue,
                    continueMode
                )
                Logger.d("MessageViewModel", "sendStreamMsg: end")
                model.sendMsgRet(
                    sendState
                )
            }
        }
    }

}
