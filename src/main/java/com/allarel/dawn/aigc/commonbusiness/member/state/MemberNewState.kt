/*
 * Bundles a MemberBean with FqaVo, GoodInfo and BannerInfo lists in one Success, or a
 * Resource.Error.
 */
package com.allarel.dawn.aigc.commonbusiness.member.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.commonbusiness.pay.bean.BannerInfo

sealed class MemberNewState {
    /**
     * Each field is nullable and needs a check; goodsInfoList is a MutableList, so holders of this
     * state can change it.
     */
    data class Success(val memberBean: MemberBean?,val fqaVos: List<FqaVo>?,val goodsInfoList: MutableList<GoodInfo>?,val bannerInfo:List<BannerInfo>?) : MemberNewState()
    class Error(val result: Resource.Error) : MemberNewState()
}
