/*
 * Relays each RoleListState from the view model's listState flow to SquareAllFragment.onRet, which
 * updates paging, refresh indicators and the role grid.
 */
package com.allarel.dawn.aigc.scene.square.ui

import com.allarel.dawn.aigc.scene.square.entity.RoleListState
import kotlinx.coroutines.flow.FlowCollector

class RoleListCollector(private val fragment: SquareAllFragment) : FlowCollector<RoleListState> {

    override suspend fun emit(value: RoleListState) {
        handleRoleList(value)
    }

    private suspend fun handleRoleList(state: RoleListState) {
        fragment.onRet(state)
    }
}
