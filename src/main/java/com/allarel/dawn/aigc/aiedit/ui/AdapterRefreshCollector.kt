/*
 * On every Boolean emitted, redraws only the adapter's last item; the emitted value itself is not
 * read.
 */
package com.allarel.dawn.aigc.aiedit.ui

import kotlinx.coroutines.flow.FlowCollector

internal class AdapterRefreshCollector(
    private val fragment: ConversationFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // 刷新列表最后一项
        fragment.adapter.notifyItemChanged(fragment.adapter.itemCount - 1)
    }
}
