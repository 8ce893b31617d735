/*
 * Forwards every BannerState collected from the view model's banner flow to
 * SquareAllFragment.onBannerRet, which shows or hides the banner.
 */
package com.allarel.dawn.aigc.scene.square.ui

import com.allarel.dawn.aigc.scene.square.entity.BannerState
import kotlinx.coroutines.flow.FlowCollector

class BannerCollector(private val fragment: SquareAllFragment) : FlowCollector<BannerState> {

    override suspend fun emit(value: BannerState) {
        handleBanner(value)
    }

    private suspend fun handleBanner(state: BannerState) {
        fragment.onBannerRet(state)
    }

}
