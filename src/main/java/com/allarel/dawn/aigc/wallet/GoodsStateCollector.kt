/*
 * Passes every goods state from a flow to the charge fragment's onGoodsData as a state holding a
 * goods list.
 */
package com.allarel.dawn.aigc.wallet

import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import kotlinx.coroutines.flow.FlowCollector

class GoodsStateCollector(private val fragment: CoinChargeFragment) :
    FlowCollector<LiveState<*>> {

    override suspend fun emit(value: LiveState<*>) {
        fragment.onGoodsData(value as LiveState<List<GoodInfo>?>)
    }

}
