/*
 * Passes only successful account-amount states to the charge fragment's setCoinInfo and ignores
 * every other state.
 */
package com.allarel.dawn.aigc.wallet

import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState
import kotlinx.coroutines.flow.FlowCollector

class AmountStateCollector(private val fragment: CoinChargeFragment) :
    FlowCollector<AccountAmountState> {
    override suspend fun emit(value: AccountAmountState) {
        // Any other state leaves the stored validity details as they were.
        when (value) {
            is AccountAmountState.Success -> {
                fragment.setCoinInfo(value.amount)
            }
            else -> {}
        }
    }

}
