/*
 * Republishes an AccountAmountState.Error on walletFlow as WalletState.Error; any other state
 * fails the cast.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletState

suspend fun MemberViewModel.emitWalletError(it: AccountAmountState) {
    walletFlow.emit(WalletState.Error((it as AccountAmountState.Error).result))
}
