/*
 * Forwards each MsgBackState from the collected flow to the fragment's onMsgBackRet, inside the
 * collecting coroutine.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.entity.MsgBackState
import kotlinx.coroutines.flow.FlowCollector

class MsgBackCollector(private val fragment: ConversationFragment) : FlowCollector<MsgBackState> {
    override suspend fun emit(value: MsgBackState) = fragment.run {
        onMsgBackRet(value)
    }
}
