/*
 * Passes each open-story state to onOpenStoryRet, which switches into story mode or shows a
 * failure toast.
 */
package com.allarel.dawn.aigc.aiedit.ui

import com.allarel.dawn.aigc.aiedit.entity.OpenStoryState
import kotlinx.coroutines.flow.FlowCollector

internal class OpenStoryCollector(
    private val fragment: ConversationFragment
) : FlowCollector<OpenStoryState> {
    override suspend fun emit(value: OpenStoryState) {
        fragment.onOpenStoryRet(value)
    }
}
