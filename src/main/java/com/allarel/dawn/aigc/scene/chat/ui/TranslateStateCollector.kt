/*
 * Hands every emitted TranslateState straight to the fragment's adapter through onTranslate, with
 * no fragment handler in between.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.entity.TranslateState
import kotlinx.coroutines.flow.FlowCollector

class TranslateStateCollector(private val fragment: ConversationFragment) : FlowCollector<TranslateState> {
    override suspend fun emit(value: TranslateState) {
        fragment.adapter.onTranslate(value)
    }
}
