/*
 * Passes each RoleAllState collected from the view model's allState flow to
 * SquareAllFragment.onAllRet, which settles refresh, tabs and grid content.
 */
package com.allarel.dawn.aigc.scene.square.ui

import com.allarel.dawn.aigc.scene.square.entity.RoleAllState
import kotlinx.coroutines.flow.FlowCollector

class RoleAllCollector(private val fragment: SquareAllFragment) : FlowCollector<RoleAllState> {

    override suspend fun emit(value: RoleAllState) {
        handleRoleAll(value)
    }

    private suspend fun handleRoleAll(state: RoleAllState) {
        fragment.onAllRet(state)
    }
}
