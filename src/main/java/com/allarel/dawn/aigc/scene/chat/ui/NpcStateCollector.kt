/*
 * Forwards each QueryNpcState from the collected flow to the fragment's onNpcState, inside the
 * collecting coroutine.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.entity.QueryNpcState
import kotlinx.coroutines.flow.FlowCollector

class NpcStateCollector(private val fragment: ConversationFragment) : FlowCollector<QueryNpcState> {
    override suspend fun emit(value: QueryNpcState) = fragment.run {
        onNpcState(value)
    }
}
