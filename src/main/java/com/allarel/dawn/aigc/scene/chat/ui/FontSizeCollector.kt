/*
 * On each emitted font size, notifies the fragment's list view through onFontChange.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import kotlinx.coroutines.flow.FlowCollector

class FontSizeCollector(private val fragment: ConversationFragment) : FlowCollector<Float> {
    override suspend fun emit(value: Float) = fragment.run {
        listView.onFontChange()
    }
}
