/*
 * Receives each ShareStatusUIState from a collected flow, writes a log line under the module's
 * tag, and passes the state to the module's handleShareStatusUIState. It holds nothing but the
 * module reference.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.rightcontroller

import android.util.Log

import com.allarel.dawn.aigc.commonbusiness.follow.state.ShareStatusUIState

import kotlinx.coroutines.flow.FlowCollector

class ShareStatusCollector(private val module: RightControllerModule) :
    FlowCollector<ShareStatusUIState> {

    override suspend fun emit(value: ShareStatusUIState) {
        collectShareStatusState(value)
    }

    private suspend fun collectShareStatusState(it: ShareStatusUIState) {
        Log.i(RightControllerModule.TAG, "onViewAttachedToWindow() favoriteSharedFlow()")
        module.handleShareStatusUIState(it)
    }
}
