package com.allarel.dawn.aigc.aiedit.ui

import com.allarel.dawn.aigc.aiedit.entity.EditState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each EditState emission to the dialog's onEditRet.
 */
class EditStateCollector(private val dialog: ChatEditWriteDialog) : FlowCollector<EditState> {

    override suspend fun emit(value: EditState) {
        dialog.onEditRet(value)
    }
}
