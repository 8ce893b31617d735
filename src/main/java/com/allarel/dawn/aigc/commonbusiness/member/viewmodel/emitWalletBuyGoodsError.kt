/*
 * Forwards the result of a failed goods LiveState as WalletBuyState.Error on walletBuyFlow; the
 * caller must pass LiveState.Error, or the cast throws.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuGood
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletBuyState

suspend fun emitWalletBuyGoodsError(
    model: MemberViewModel, goods: LiveState<List<SpuGood>>
) {
    model.walletBuyFlow.emit(WalletBuyState.Error((goods as LiveState.Error).result))
}
