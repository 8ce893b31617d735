package com.allarel.dawn.aigc.commonbusiness.member.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param isMix - 是否推荐混合套餐
 * @param defaultShowMember - 是否默认展示会员tab
 * @param from - 从哪里来的入口
 * @param showPlusGood - 如果有单充的数据，是否显示单充入口
 * @param packageBuySuccessNote - 购买成功后的备注
 */
@Parcelize
data class MemberPageStartParam(
    val memberType: String? = null,
    val featureType: String? = null,
    val from: String? = null,
    val isMix: Boolean = false,
    val defaultShowMember: Boolean = true,
    val showPlusGood: Boolean = false,
    val packageBuySuccessNote: String? = null,
    val pageReason: String? = null,
) : Parcelable {
}
