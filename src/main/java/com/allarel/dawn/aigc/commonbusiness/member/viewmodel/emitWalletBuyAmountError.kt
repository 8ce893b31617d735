/*
 * Emits the result of an Error amount state as WalletBuyState.Error on walletBuyFlow; any other
 * state fails the cast.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletBuyState

suspend fun emitWalletBuyAmountError(
    model: MemberViewModel, amount: AccountAmountState
) {
    model.walletBuyFlow.emit(WalletBuyState.Error((amount as AccountAmountState.Error).result))
}
