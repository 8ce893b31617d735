/*
 * Resets the view model's streaming flags and logs once stream collection finishes.
 */
package com.allarel.dawn.aigc.aiedit.vm

import com.allarel.dawn.aigc.base.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

/** 流 Flow 收集完成后的状态复位。 */
internal class StreamCompletionHandler(private val model: AiEditViewModel) {
    /**
     * Both arguments are unused, so the reset happens whatever the cause.
     */
    suspend fun handle(collector: FlowCollector<*>, cause: Throwable?) {
        model.streaming = false
        model.messageStreaming = false
        Logger.d(model.TAG, "sendStreamMsg onCompletion: end")
    }
}
