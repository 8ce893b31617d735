package com.allarel.dawn.aigc.scene.chat.message.viewholder

import kotlinx.coroutines.flow.FlowCollector

/**
 * The emitted size is ignored; the holder reads the size from FontDialog itself.
 */
class FontChangeCollector(val holder: TextMessageContentViewHolder): FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        onFontSizeChanged(value)
    }

    private suspend fun onFontSizeChanged(fontSize: Float) {
        holder.onFontChange()
    }
}
