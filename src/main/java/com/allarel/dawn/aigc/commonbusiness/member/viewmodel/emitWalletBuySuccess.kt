/*
 * Emits an already-built WalletBuyState.Success unchanged on the model's walletBuyFlow.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import com.allarel.dawn.aigc.commonbusiness.member.state.WalletBuyState

suspend fun emitWalletBuySuccess(model: MemberViewModel, goods: WalletBuyState.Success) {
    model.walletBuyFlow.emit(goods)
}
