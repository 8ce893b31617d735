/*
 * Emits a successful wallet state unchanged on the view model's walletFlow.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import com.allarel.dawn.aigc.commonbusiness.member.state.WalletState

suspend fun MemberViewModel.emitWalletSuccess(it: WalletState.Success) {
    walletFlow.emit(it)
}
