/*
 * Forwards each EditState from the collected flow to the fragment's onEditRet, inside the
 * collecting coroutine.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.entity.EditState
import kotlinx.coroutines.flow.FlowCollector

class EditStateCollector(private val fragment: ConversationFragment) : FlowCollector<EditState> {
    override suspend fun emit(value: EditState) = fragment.run {
        onEditRet(value)
    }
}
