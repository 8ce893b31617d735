/*
 * Takes each String emitted by UnlikeCache.unlikeFlow and passes it to the fragment adapter's
 * unlike method.
 */
package com.allarel.dawn.aigc.scene.square.ui

import kotlinx.coroutines.flow.FlowCollector

class UnlikeCollector(private val fragment: SquareAllFragment) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        handleUnlike(value)
    }

    private suspend fun handleUnlike(role: String) {
        fragment.adapter.unlike(role)
    }

}
