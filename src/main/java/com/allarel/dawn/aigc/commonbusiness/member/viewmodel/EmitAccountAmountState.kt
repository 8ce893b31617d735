/*
 * Forwards an account amount state to amountFlow, suspending until the flow accepts it.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState

internal suspend fun MemberViewModel.emitAccountAmountState(state: AccountAmountState) =
    amountFlow.emit(state)
