/*
 * Forwards each SendState from the collected flow to the fragment's onSendReceive, inside the
 * collecting coroutine.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.entity.SendState
import kotlinx.coroutines.flow.FlowCollector

class SendStateCollector(private val fragment: ConversationFragment) : FlowCollector<SendState> {
    override suspend fun emit(value: SendState) = fragment.run {
        onSendReceive(value)
    }
}
