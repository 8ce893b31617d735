/*
 * Forwards each emitted list of new UiMessage items to the fragment's onMsgReceive, inside the
 * collecting coroutine.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import kotlinx.coroutines.flow.FlowCollector

class MsgReceiveCollector(private val fragment: ConversationFragment) : FlowCollector<List<UiMessage>> {
    override suspend fun emit(value: List<UiMessage>) = fragment.run {
        onMsgReceive(value)
    }
}
