/*
 * Forwards each emitted list of older UiMessage items to the fragment's onOldMsgReceive, inside
 * the collecting coroutine.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import kotlinx.coroutines.flow.FlowCollector

class OldMsgCollector(private val fragment: ConversationFragment) : FlowCollector<List<UiMessage>> {
    override suspend fun emit(value: List<UiMessage>) = fragment.run {
        onOldMsgReceive(value)
    }
}
