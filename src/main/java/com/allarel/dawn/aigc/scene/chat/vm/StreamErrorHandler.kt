/*
 * Logs a streaming failure under the MessageViewModel tag and sets the view model's streaming flag
 * back to false.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import com.allarel.dawn.aigc.base.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class StreamErrorHandler(private val viewModel: MessageViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        Logger.e("MessageViewModel", "sendStreamMsg: $throwable")
        viewModel.streaming = false
    }
}
