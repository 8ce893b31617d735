package com.allarel.dawn.aigc.aiedit.ui

import com.allarel.dawn.aigc.aiedit.entity.EditState
import kotlinx.coroutines.flow.FlowCollector

internal class EditStateCollector(
    private val fragment: ConversationFragment
) : FlowCollector<EditState> {
    /**
     * Each edit result is forwarded to the fragment unchanged.
     */
    override suspend fun emit(value: EditState) {
        fragment.onEditRet(value)
    }
}
