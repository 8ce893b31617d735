/*
 * Receives each FavoriteUIState from a collected flow, logs it under the module's tag, and passes
 * it to the module's handleFavorite. The collector keeps no state of its own, so the module owns
 * all favorite handling.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.rightcontroller

import android.util.Log

import com.allarel.dawn.aigc.commonbusiness.follow.state.FavoriteUIState

import kotlinx.coroutines.flow.FlowCollector

class FavoriteStateCollector(private val module: RightControllerModule) :
    FlowCollector<FavoriteUIState> {

    override suspend fun emit(value: FavoriteUIState) {
        collectFavoriteState(value)
    }

    private suspend fun collectFavoriteState(it: FavoriteUIState) {
        Log.i(RightControllerModule.TAG, "onViewAttachedToWindow() favoriteSharedFlow()")
        module.handleFavorite(it)
    }
}
