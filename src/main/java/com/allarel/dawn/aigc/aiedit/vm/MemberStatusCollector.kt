/*
 * Runs for each member update collected in ChatCatfish's init, ignoring the emitted value and
 * re-reading isNormalRight.
 */
package com.allarel.dawn.aigc.aiedit.vm

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import kotlinx.coroutines.flow.FlowCollector

// On every member update: re-publishes the premium limit and publishes member status changes.
object MemberStatusCollector: FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {

        checkMemberStatus(value)
    }

    private suspend fun checkMemberStatus(value: Boolean) {
        // Sent on every update, changed or not; with no replay, the value is lost if nothing is
        // collecting.
        ChatCatfish.inspirePremiumLimitFlow.emit(ChatCatfish.inspirePremiumLimit)
        val newMemberStatus = MemberModelManager.isNormalRight()
        // For example, cached false and now true updates the cache, then emits true.
        if(newMemberStatus != ChatCatfish.memberStatus) {
            ChatCatfish.memberStatus = newMemberStatus
            ChatCatfish.memberStatusFlow.emit(ChatCatfish.memberStatus)
        }
        Logger.d(TAG, "inspirePremiumLimit: ${ChatCatfish.inspirePremiumLimit}, ${newMemberStatus}")
    }

}
