/*
 * Any emitted string, its content ignored, starts the adapter helper's story-set edit.
 */
package com.allarel.dawn.aigc.aiedit.ui

import kotlinx.coroutines.flow.FlowCollector

internal class StorySetEditCollector(
    private val fragment: ConversationFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.adapter.aiEditHelper.doStorySetEdit()
    }
}
