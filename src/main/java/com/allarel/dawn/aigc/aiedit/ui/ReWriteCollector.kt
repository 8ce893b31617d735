/*
 * Routes each rewrite state to onReWriteRet, where a 607 error opens the limit dialog and success
 * updates the adapter.
 */
package com.allarel.dawn.aigc.aiedit.ui

import com.allarel.dawn.aigc.aiedit.entity.ReWriteState
import kotlinx.coroutines.flow.FlowCollector

internal class ReWriteCollector(
    private val fragment: ConversationFragment
) : FlowCollector<ReWriteState> {
    override suspend fun emit(value: ReWriteState) {
        fragment.onReWriteRet(value)
    }
}
