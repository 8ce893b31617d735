/*
 * Models the outcome of loading an AccountAmountDetail as either a Success carrying it or an Error
 * wrapping Resource.Error.
 */
package com.allarel.dawn.aigc.commonbusiness.member.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.bean.AccountAmountDetail

sealed class AccountAmountState {
    data class Success(val amount: AccountAmountDetail) : AccountAmountState()
    class Error(val result: Resource.Error) : AccountAmountState()
}
