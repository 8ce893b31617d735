package com.allarel.dawn.aigc.aiedit.ui

import com.allarel.dawn.aigc.aiedit.entity.EditState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each EditState emission to the dialog's onEditRet, or unchanged to the fragment's.
 */
class EditStateCollector private constructor(
    private val dialog: ChatEditWriteDialog?,
    private val fragment: ConversationFragment?
) : FlowCollector<EditState> {

    constructor(dialog: ChatEditWriteDialog) : this(dialog, null)

    internal constructor(fragment: ConversationFragment) : this(null, fragment)

    override suspend fun emit(value: EditState) {
        dialog?.onEditRet(value)
        fragment?.onEditRet(value)
    }
}
