/*
 * Passes each translation state straight to the adapter's onTranslate; the fragment itself keeps
 * no translation state.
 */
package com.allarel.dawn.aigc.aiedit.ui

import com.allarel.dawn.aigc.aiedit.entity.TranslateState
import kotlinx.coroutines.flow.FlowCollector

internal class TranslateStateCollector(
    private val fragment: ConversationFragment
) : FlowCollector<TranslateState> {
    override suspend fun emit(value: TranslateState) {
        fragment.adapter.onTranslate(value)
    }
}
