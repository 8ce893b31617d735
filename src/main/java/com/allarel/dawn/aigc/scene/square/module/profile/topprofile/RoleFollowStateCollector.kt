/*
 * Collects RoleFollowState values from a flow and passes each one, in emission order, to the
 * module's onRoleFollowRet; emit returns only after that call does.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile

import com.allarel.dawn.aigc.commonbusiness.follow.state.RoleFollowState
import kotlinx.coroutines.flow.FlowCollector

class RoleFollowStateCollector(val module: TopProfileModule) : FlowCollector<RoleFollowState> {

    override suspend fun emit(value: RoleFollowState) {
        module.onRoleFollowRet(value)
    }
}
