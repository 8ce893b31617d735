/*
 * Finishes the activity hosting the given CreateStoryFragment every time the collected flow emits
 * a value.
 */
package com.allarel.dawn.aigc.scene.adventure.fragment

import kotlinx.coroutines.flow.FlowCollector

private class ActivityFinishCollector(private val mFragment: CreateStoryFragment): FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        mFragment.requireActivity().finish()
    }
}
