/*
 * Delivers a GoodsInfo together with an AccountAmountDetail in one Success, so a consumer gets
 * both at once; Error carries the Resource.Error.
 */
package com.allarel.dawn.aigc.commonbusiness.member.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.bean.AccountAmountDetail
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodsInfo

sealed class FeatureFindGoodsState {
    class Success(val good:GoodsInfo, val amount: AccountAmountDetail) : FeatureFindGoodsState()
    class Error(val result: Resource.Error) : FeatureFindGoodsState()
}
