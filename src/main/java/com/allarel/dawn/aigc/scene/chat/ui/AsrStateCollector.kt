/*
 * Forwards each AsrState from the collected flow to the fragment's onGetAsr, inside the collecting
 * coroutine.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.entity.AsrState
import kotlinx.coroutines.flow.FlowCollector

class AsrStateCollector(private val fragment: ConversationFragment) : FlowCollector<AsrState> {
    override suspend fun emit(value: AsrState) = fragment.run {
        onGetAsr(value)
    }
}
