/*
 * Holds a GoodInfo on Success, a type separate from GoodsInfo, or the Resource.Error on failure.
 */
package com.allarel.dawn.aigc.commonbusiness.member.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo

sealed class FindGoodsState {
    class Success(val data:GoodInfo) : FindGoodsState()
    class Error(val result: Resource.Error) : FindGoodsState()
}
