/*
 * Receives RoleFollowState values from the follow view model's roleFollowFlow and hands each one
 * to the fragment's adapter through updateFollow, inside the fragment's view lifecycle scope.
 */
package com.allarel.dawn.aigc.scene.square.ui

import com.allarel.dawn.aigc.commonbusiness.follow.state.RoleFollowState
import kotlinx.coroutines.flow.FlowCollector

class RoleFollowCollector(private val fragment: SquareAllFragment) :
    FlowCollector<RoleFollowState> {

    override suspend fun emit(value: RoleFollowState) {
        handleFollow(value)
    }

    private suspend fun handleFollow(state: RoleFollowState) {
        fragment.adapter.updateFollow(state)
    }

}
