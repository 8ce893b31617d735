/*
 * Hands each send state to onSendReceive, which scrolls on success and toasts or shows the limit
 * dialog on error.
 */
package com.allarel.dawn.aigc.aiedit.ui

import com.allarel.dawn.aigc.aiedit.entity.SendState
import kotlinx.coroutines.flow.FlowCollector

internal class SendStateCollector(
    private val fragment: ConversationFragment
) : FlowCollector<SendState> {
    override suspend fun emit(value: SendState) {
        fragment.onSendReceive(value)
    }
}
