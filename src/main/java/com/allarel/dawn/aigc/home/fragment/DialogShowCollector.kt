/*
 * Passes each collected Boolean to HomeFragment.onDialogShow, where true hides the tab bar and the
 * search entry.
 */
package com.allarel.dawn.aigc.home.fragment

import kotlinx.coroutines.flow.FlowCollector

class DialogShowCollector(private val fragment: HomeFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = emitDialogShow(value)

    private fun emitDialogShow(value: Boolean) {
        fragment.onDialogShow(value)
    }
}
