/*
 * Forwards each ChatCloseState from the collected flow to the fragment's onResetRet, inside the
 * collecting coroutine.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.entity.ChatCloseState
import kotlinx.coroutines.flow.FlowCollector

class ResetStateCollector(private val fragment: ConversationFragment) : FlowCollector<ChatCloseState> {
    override suspend fun emit(value: ChatCloseState) = fragment.run {
        onResetRet(value)
    }
}
