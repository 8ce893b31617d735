/*
 * Relays each FollowUIState emitted on a flow to the given VideoPlayFragment's
 * handleFollowUIState, logging every emission.
 */
package com.allarel.dawn.aigc.videofeed.fragment

import android.util.Log

import com.allarel.dawn.aigc.commonbusiness.follow.state.FollowUIState

import kotlinx.coroutines.flow.FlowCollector

class FollowStateCollector(private val fragment: VideoPlayFragment) : FlowCollector<FollowUIState> {

    override suspend fun emit(value: FollowUIState) {
        Log.i("VideoPlayFragment", "followSharedFlow collect")
        fragment.handleFollowUIState(value)
    }

}
