/*
 * Wraps one message and, when invoked, emits it on the view model's message flow as a one-element
 * list.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import kotlinx.coroutines.CoroutineScope

private class EmitStreamMsgCoroutine(private val viewModel: MessageViewModel, private val message: UiMessage) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.msgFlow.emit(listOf(message))
    }
}
