/*
 * Passes each ChatProfileSaveState emitted by the flow it collects to ProfileActivity.onSaveRet,
 * which closes the loading indicator and reports the result.
 */
package com.allarel.dawn.aigc.aiedit.ui

import com.allarel.dawn.aigc.aiedit.entity.ChatProfileSaveState
import kotlinx.coroutines.flow.FlowCollector

class SaveStateCollector(private val activity: ProfileActivity) :
    FlowCollector<ChatProfileSaveState> {

    override suspend fun emit(value: ChatProfileSaveState) {
        activity.onSaveRet(value)
    }
}
