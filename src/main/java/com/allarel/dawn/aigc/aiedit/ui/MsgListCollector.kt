/*
 * Forwards each emitted message list to the fragment's onMsgReceive, which appends it to the
 * adapter and scrolls.
 */
package com.allarel.dawn.aigc.aiedit.ui

import kotlinx.coroutines.flow.FlowCollector

internal class MsgListCollector(
    private val fragment: ConversationFragment
) : FlowCollector<List<com.allarel.dawn.aigc.aiedit.entity.UiMessage>> {
    override suspend fun emit(value: List<com.allarel.dawn.aigc.aiedit.entity.UiMessage>) {
        fragment.onMsgReceive(value)
    }
}
