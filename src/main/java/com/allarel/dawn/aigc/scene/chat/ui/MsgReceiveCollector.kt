package com.allarel.dawn.aigc.scene.chat.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each received message list is passed on as is, empty lists included.
 */
class MsgReceiveCollector(private val fragment: ConversationFragment) : FlowCollector<List<Message>> {
    override suspend fun emit(value: List<Message>) = fragment.run {
        onMsgReceive(value)
    }
}
