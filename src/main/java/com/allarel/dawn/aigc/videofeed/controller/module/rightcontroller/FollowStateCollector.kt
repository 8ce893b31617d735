/*
 * Receives each FollowUIState from a collected flow, logs it under the module's tag, and passes it
 * to the module's handleFollowUIState. The collector keeps no state, so the module does all the
 * follow handling.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.rightcontroller

import android.util.Log

import com.allarel.dawn.aigc.commonbusiness.follow.state.FollowUIState

import kotlinx.coroutines.flow.FlowCollector

class FollowStateCollector(private val module: RightControllerModule) :
    FlowCollector<FollowUIState> {

    override suspend fun emit(value: FollowUIState) {
        collectFollowState(value)
    }

    private suspend fun collectFollowState(it: FollowUIState) {
        Log.i(RightControllerModule.TAG, "onViewAttachedToWindow() followSharedFlow()")
        module.handleFollowUIState(it)
    }
}
