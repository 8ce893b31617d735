/*
 * Forwards each InspireState from the collected flow to the fragment's onInspireRet, inside the
 * collecting coroutine.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.entity.InspireState
import kotlinx.coroutines.flow.FlowCollector

class InspireStateCollector(private val fragment: ConversationFragment) : FlowCollector<InspireState> {
    override suspend fun emit(value: InspireState) = fragment.run {
        onInspireRet(value)
    }
}
