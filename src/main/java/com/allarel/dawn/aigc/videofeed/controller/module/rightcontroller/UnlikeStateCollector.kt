/*
 * Provides a FlowCollector for UnlikeState whose emit has an empty body, so each value is received
 * and dropped. It needs no module reference.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.rightcontroller

import com.allarel.dawn.aigc.commonbusiness.follow.state.UnlikeState

import kotlinx.coroutines.flow.FlowCollector

class UnlikeStateCollector :
    FlowCollector<UnlikeState> {

    // Unlike results are ignored here.
    override suspend fun emit(value: UnlikeState) {
    }
}
