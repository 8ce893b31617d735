/*
 * Turns a failed question-list LiveState into WalletState.Error on walletFlow, the same flow goods
 * errors use; non-Error input fails the cast.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletState

suspend fun emitWalletQuestionError(
    model: MemberViewModel, question: LiveState<List<FqaVo>>
) {
    model.walletFlow.emit(WalletState.Error((question as LiveState.Error).result))
}
