/*
 * Sealed outcome of a wallet screen load, either Success with its lists and account amount or
 * Error wrapping a failed Resource.
 */
package com.allarel.dawn.aigc.commonbusiness.member.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.bean.AccountAmountDetail
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.commonbusiness.member.bean.ResourcePriceResp
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo

sealed class WalletState {
    /**
     * Only goodsInfoList and amount are required; the other three lists default to null and may be
     * omitted.
     */
    class Success(
        val questionList: List<FqaVo>? = null,
        val goodsInfoList: List<GoodInfo>,
        val amount: AccountAmountDetail,
        val priceIntroList : List<ResourcePriceResp>? = null,
        val premList : List<GoodInfo>? = null
    ) : WalletState()

    class Error(val result: Resource.Error) : WalletState()
}
