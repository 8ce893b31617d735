package com.allarel.dawn.aigc.reward.viewholder

import com.allarel.dawn.aigc.commonbusiness.follow.state.FavoriteUIState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that hands each emitted favorite state to the holder's handleLike, on the
 * collecting coroutine.
 */
private class RewardRecommendViewHolderFavoriteCollector(private val holder: RewardRecommendViewHolder) :
    FlowCollector<FavoriteUIState> {
    override suspend fun emit(value: FavoriteUIState) {
        holder.handleLike(value)
    }
}
