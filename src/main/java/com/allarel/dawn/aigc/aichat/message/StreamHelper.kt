/*
 * Sends a message through the activity's MessageViewModel and streams the reply back as plain
 * accumulated text. sendStreamMsg cancels any earlier stream, clears contentBuilder, then collects
 * the view model's flow in its viewModelScope with a StreamResultCollector. That collector appends
 * each chunk to contentBuilder and reports through streamCallback.
 */
package com.allarel.dawn.aigc.aichat.message

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.aichat.entity.StreamResultData
import com.allarel.dawn.aigc.aichat.message.bean.MsgSendParam
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 发送在流式回来的消息辅助类
 */
class StreamHelper(
    val activity: FragmentActivity,
    val error: () -> Unit,
    val streamCallback: (Int, String, StreamResultData) -> Unit
) {
    val messageVm = ViewModelProvider(activity).get(MessageViewModel::class.java)
    val contentBuilder = StringBuilder()
    var streamJob: Job? = null

    /**
     * 取消发送
     */
    fun cancelStream() {
        try {
            if (streamJob?.isActive == true) {
                streamJob?.cancel()
            }
            // Runs even when no local job is active, so the view model is told to stop as well;
            // any throwable is only printed.
            messageVm?.cancelStream()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 当前是否存在流式消息发送
     */
    fun isSending(): Boolean {
        return messageVm?.sending() ?: false
    }

    /**
     * 发送流式消息
     */
    fun sendStreamMsg(param: MsgSendParam) {
        // Cancelling first means only one collector appends to the shared contentBuilder at a
        // time. Clearing it afterwards keeps text from a previous reply out of the new one.
        cancelStream()
        contentBuilder.clear()
        streamJob = messageVm?.viewModelScope?.launch {
            val msgFlow = messageVm?.sendStreamMsg(param) ?: return@launch
            msgFlow.collect(StreamResultCollector(this@StreamHelper))
        }
    }
}
