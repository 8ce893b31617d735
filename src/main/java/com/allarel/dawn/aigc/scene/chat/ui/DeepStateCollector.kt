/*
 * Refreshes the fragment's deep selection and count on every emitted string, then redraws the last
 * adapter item.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.util.coinAble
import kotlinx.coroutines.flow.FlowCollector

class DeepStateCollector(private val fragment: ConversationFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) = fragment.run {
        // The selection is re-synced from the think view only here.
        if (!coinAble()) {
            setDeepAreaSelect(fragment.thinkViewSelected())
        }
        setDeepNum()
        // On an empty adapter this index is -1.
        adapter.notifyItemChanged(adapter.itemCount - 1)
    }
}
