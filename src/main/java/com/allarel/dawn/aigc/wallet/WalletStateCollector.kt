/*
 * Passes every wallet state from a flow to the charge fragment's onPageData, which handles success
 * and error.
 */
package com.allarel.dawn.aigc.wallet

import com.allarel.dawn.aigc.commonbusiness.member.state.WalletState
import kotlinx.coroutines.flow.FlowCollector

class WalletStateCollector(private val fragment: CoinChargeFragment) :
    FlowCollector<WalletState> {
    override suspend fun emit(value: WalletState) {
        fragment.onPageData(value)
    }

}
