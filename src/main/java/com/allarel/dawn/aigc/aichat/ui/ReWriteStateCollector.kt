/*
 * Turns AiEditReWriteDialog into a Flow collector that passes each emitted ReWriteState to
 * onReWriteRet.
 */
package com.allarel.dawn.aigc.aichat.ui

import com.allarel.dawn.aigc.aichat.entity.ReWriteState
import kotlinx.coroutines.flow.FlowCollector

internal class ReWriteStateCollector(private val dialog: AiEditReWriteDialog) :
    FlowCollector<ReWriteState> {
    private suspend fun emitReWriteState(value: ReWriteState) {
        dialog.onReWriteRet(value)
    }

    /**
     * Called once per emitted state, in order.
     */
    override suspend fun emit(value: ReWriteState) {
        emitReWriteState(value)
    }
}
