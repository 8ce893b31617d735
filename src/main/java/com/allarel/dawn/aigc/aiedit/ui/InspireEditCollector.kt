/*
 * Any emitted string, its content ignored, starts the adapter helper's inspire edit.
 */
package com.allarel.dawn.aigc.aiedit.ui

import kotlinx.coroutines.flow.FlowCollector

internal class InspireEditCollector(
    private val fragment: ConversationFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.adapter.aiEditHelper.doInspireEdit()
    }
}
