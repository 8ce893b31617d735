/*
 * Emits an account amount error state built from a failed resource.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.bean.AccountAmountDetail
import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState

internal suspend fun MemberViewModel.emitAccountAmountError(result: Resource<AccountAmountDetail>) {
    // The cast throws unless the result is a Resource.Error, so callers must pass only failed
    // results.
    amountFlow.emit(AccountAmountState.Error((result as Resource.Error)))
}
