/*
 * Adapts a flow collector so each ReWriteState emitted is forwarded to the dialog's onReWriteRet,
 * in order, on the collecting coroutine.
 */
package com.allarel.dawn.aigc.aiedit.ui

import com.allarel.dawn.aigc.aiedit.entity.ReWriteState
import kotlinx.coroutines.flow.FlowCollector

class ReWriteStateCollector(
    private val dialog: AiEditReWriteDialog
): FlowCollector<ReWriteState> {
    override suspend fun emit(value: ReWriteState) {
        dialog.onReWriteRet(value)
    }
}
