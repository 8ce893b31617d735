/*
 * Describes one wallet balance record: amounts held as strings, creation and expiry times as Long
 * values, and the business type it came from.
 */
package com.allarel.dawn.aigc.commonbusiness.member.bean

/**
 * Every property is nullable with no default, so each constructor argument must be passed, even
 * when it is null.
 */
data class ValidityDetail(
    val accountId: String?,//钱包ID
    val createdTime: Long?, //创建时间
    val frozenAmount: String?, //冻结金额
    val id: String?, //id
    val permanentSupplement: Boolean?, //是否永久有效
    val rechargeAmount: String?, //总充值金额
    val remainingAmount: String?, //剩余金额
    val sortOrder: Int?,
    val sourceBusinessType: String?,
    val sourceBusinessTypeDisplay: String?,
    val expireTime: Long?, // 有效时间
    val userId: String? //用户id
)
