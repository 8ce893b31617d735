/*
 * Passes each ChatProfileLoadState emitted by the flow it collects to ProfileActivity.onDataLoad,
 * inside the collecting coroutine.
 */
package com.allarel.dawn.aigc.aiedit.ui

import com.allarel.dawn.aigc.aiedit.entity.ChatProfileLoadState
import kotlinx.coroutines.flow.FlowCollector

class LoadStateCollector(private val activity: ProfileActivity) :
    FlowCollector<ChatProfileLoadState> {

    override suspend fun emit(value: ChatProfileLoadState) {
        activity.onDataLoad(value)
    }
}
