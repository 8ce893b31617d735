/*
 * Forwards every string a collected flow emits to the search box module's text-change handler.
 */
package com.allarel.dawn.aigc.search.module.searchbox

import kotlinx.coroutines.flow.FlowCollector

class TextChangeCollector(private val module: SearchBoxModule):
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        module.onTextChanged(value)
    }

}
