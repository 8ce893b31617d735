package com.allarel.dawn.aigc.scene.chat.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Older history pages use a handler separate from newly received messages.
 */
class OldMsgCollector(private val fragment: ConversationFragment) : FlowCollector<List<Message>> {
    override suspend fun emit(value: List<Message>) = fragment.run {
        onOldMsgReceive(value)
    }
}
