/*
 * Wraps a single GoodsInfo on Success or a Resource.Error on failure, so a when over it can be
 * exhaustive.
 */
package com.allarel.dawn.aigc.commonbusiness.member.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodsInfo

sealed class FeatureGoodsState {
    class Success(val data:GoodsInfo) : FeatureGoodsState()
    class Error(val result: Resource.Error) : FeatureGoodsState()
}
