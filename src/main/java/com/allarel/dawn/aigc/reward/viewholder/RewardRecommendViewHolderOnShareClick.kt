/*
 * Click callback object that forwards the clicked view to the holder's onShareClick.
 */
package com.allarel.dawn.aigc.reward.viewholder

import android.view.View

private class RewardRecommendViewHolderOnShareClick(private val receiver: RewardRecommendViewHolder) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        receiver.onShareClick(p1)
    }
}
