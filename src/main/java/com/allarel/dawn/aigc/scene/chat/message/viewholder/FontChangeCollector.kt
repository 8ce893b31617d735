package com.allarel.dawn.aigc.scene.chat.message.viewholder

import kotlinx.coroutines.flow.FlowCollector

/**
 * Ignores the emitted value. The holder reads the size from FontDialog itself.
 */
class FontChangeCollector(val holder: StoryMessageContentViewHolder) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        onFontSizeChanged(value)
    }

    private fun onFontSizeChanged(value: Float) {
        holder.onFontChange()
    }
}
