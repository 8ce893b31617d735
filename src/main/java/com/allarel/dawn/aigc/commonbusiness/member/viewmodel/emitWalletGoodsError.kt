/*
 * Turns a failed goods LiveState into WalletState.Error on walletFlow; passing any non-Error state
 * makes the cast throw.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletState

suspend fun emitWalletGoodsError(
    model: MemberViewModel, goods: LiveState<List<GoodInfo>>
) {
    model.walletFlow.emit(WalletState.Error((goods as LiveState.Error).result))
}
