/*
 * Sealed outcome of a wallet purchase load: Success holds the goods and account amount, both
 * non-null; Error wraps the failed Resource.
 */
package com.allarel.dawn.aigc.commonbusiness.member.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.bean.AccountAmountDetail
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuGood

sealed class WalletBuyState {
    class Success(
        val spuGoods: List<SpuGood>,
        val amount: AccountAmountDetail
    ) : WalletBuyState()

    class Error(val result: Resource.Error) : WalletBuyState()
}
