package com.allarel.dawn.aigc.aiedit.ui

import kotlinx.coroutines.flow.FlowCollector

internal class MsgListCollector(
    private val fragment: ConversationFragment
) : FlowCollector<List<Any>> {
    /**
     * Each emitted list goes to the fragment whole, with no diffing here.
     */
    override suspend fun emit(value: List<Any>) {
        fragment.onMsgReceive(value)
    }
}
