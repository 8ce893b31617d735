/*
 * Adapts the dialog to a FlowCollector and forwards each EditState emitted by the view model's
 * flow straight to the dialog's onEditRet.
 */
package com.allarel.dawn.aigc.aichat.ui

import com.allarel.dawn.aigc.aichat.entity.EditState
import kotlinx.coroutines.flow.FlowCollector

internal class EditStateCollector(
    private val dialog: ChatEditWriteDialog
) : FlowCollector<EditState> {


    override suspend fun emit(value: EditState) {
        handleEditState(value)
    }

    private fun handleEditState(state: EditState) {
        dialog.onEditRet(state)
    }
}
