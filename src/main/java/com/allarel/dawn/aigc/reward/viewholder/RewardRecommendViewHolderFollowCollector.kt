package com.allarel.dawn.aigc.reward.viewholder

import com.allarel.dawn.aigc.commonbusiness.follow.state.FollowUIState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that passes each emitted follow state to the holder's handleFollowUIState, on the
 * collecting coroutine.
 */
private class RewardRecommendViewHolderFollowCollector(val holder: RewardRecommendViewHolder) :
    FlowCollector<FollowUIState> {
    override suspend fun emit(value: FollowUIState) {
        holder.handleFollowUIState(value)
    }
}
