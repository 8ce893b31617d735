/*
 * Turns each streamed resource into view-model state: errors emit an error send state; a success's
 * JSON result is parsed, paced through the shared fakeLoading and lastEventTime, and an end chunk
 * emits a succeeded state with the reply.
 */
package com.allarel.dawn.aigc.aiedit.vm

import android.os.SystemClock
import com.allarel.dawn.aigc.aiedit.entity.SendState
import com.allarel.dawn.aigc.aiedit.entity.StreamResultData
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.http.SteamData
import com.allarel.dawn.aigc.aiedit.util.StreamUtils
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.Logger
import kotlinx.coroutines.delay

/** 单条流式响应的解析、延迟控制与结束状态分发。 */
internal class StreamResultCollector(
    private val model: AiEditViewModel,
    private val message: UiMessage,
    private val startTime: Long,
    private val delayMs: Int,
    private val reply: UiMessage
) {
    suspend fun collect(res: Resource<*>) {
        if (res is Resource.Error) {
            Logger.d(model.TAG, "sendStreamMsg: err")
            // The error state keeps the sent message's type, digest (empty when null) and continue
            // flag.
            model.sendFlow.emit(
                SendState.Error(
                    message.message.messageType,
                    message.message.digest ?: "",
                    res,
                    message.isContinue
                )
            )
            return
        }
        // Non-success data and blank results are skipped, as is unparsable JSON below.
        val data = (res as? Resource.Success)?.data as StreamResultData? ?: return
        val result = data.result
        if (result.isNullOrEmpty()) return
        val steamData = try {
            GsonUtils.fromJson(result, SteamData::class.java)
        } catch (e: Exception) {
            return
        }
        val isStart = StreamUtils.isStreamBegin(steamData.messageContent)
        // The first non-start chunk waits out what remains of delayMs since startTime (uptime
        // clock): 800 with 300 elapsed waits 500; a negative wait returns at once.
        if (model.fakeLoading && !isStart) {
            val delta = SystemClock.uptimeMillis() - startTime
            delay(delayMs - delta)
            model.fakeLoading = false
        }
        val end = StreamUtils.isStreamEnd(steamData.messageContent) &&
            StreamUtils.isStreamEnd(steamData.bussType)

        val gap = model.MSG_EVENT_GAP
        val current = SystemClock.elapsedRealtime()
        val cost = current - model.lastEventTime
        // Events are spaced by the gap: gap 50 and cost 20 waits 30; lastEventTime is retaken
        // after the wait.
        if (cost < gap) {
            delay(gap - cost)
        }
        model.lastEventTime = SystemClock.elapsedRealtime()

        if (end) {
            val send = SendState.Succeed(
                reply.message.txtContent,
                reply.message.messageType,
                listOf(reply),
                true
            )
            // Only streaming is cleared here, before the succeeded state is emitted.
            model.streaming = false
            Logger.d(model.TAG, "sendStreamMsg: end")
            model.sendFlow.emit(send)
        }
    }
}
