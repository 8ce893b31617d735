/*
 * Forwards each ReWriteState from the collected flow to the fragment's onReWriteRet, inside the
 * collecting coroutine.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.entity.ReWriteState
import kotlinx.coroutines.flow.FlowCollector

class ReWriteStateCollector(private val fragment: ConversationFragment) : FlowCollector<ReWriteState> {
    override suspend fun emit(value: ReWriteState) = fragment.run {
        onReWriteRet(value)
    }
}
