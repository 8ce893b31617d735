/*
 * Each emitted font size, whatever its value, triggers the list's onFontChange.
 */
package com.allarel.dawn.aigc.aiedit.ui

import kotlinx.coroutines.flow.FlowCollector

internal class FontSizeCollector(
    private val fragment: ConversationFragment
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        fragment.listView.onFontChange()
    }
}
