/*
 * Wraps a no-argument callback as a FlowCollector of Float, so each font-size emission triggers
 * the holder's refresh while the size value itself is ignored.
 */
package com.allarel.dawn.aigc.scene.chat.message.viewholder

import kotlinx.coroutines.flow.FlowCollector

class FontChangeCollector(private val onFontChange: () -> Unit): FlowCollector<Float> {
    constructor(holder: TextMessageContentViewHolder) : this(holder::onFontChange)
    constructor(holder: StoryMessageContentViewHolder) : this(holder::onFontChange)

    override suspend fun emit(value: Float) {
        onFontSizeChanged(value)
    }

    private suspend fun onFontSizeChanged(fontSize: Float) {
        onFontChange()
    }
}
