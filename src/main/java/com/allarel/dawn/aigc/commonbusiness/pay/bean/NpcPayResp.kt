/*
 * Models an NPC's payment state and derives flags and display strings from it. Each flag compares
 * a nullable integer code to a fixed value, so a null code reads as false.
 */
package com.allarel.dawn.aigc.commonbusiness.pay.bean

import com.allarel.dawn.aigc.base.utils.TimeUtil

/**
 * isUnPay holds only when paidStatus is 1 and subscribeStatus is not 1.
 */
data class NpcPayResp(
    val image: Image? = null,
    val npcId: String? = null,
    val npcName: String? = null,
    val nsfwStatus: Int? = null,
    val paidNsfwGoodsDto: PayInfo? = null,
    val paidStatus: Int? = null,
    val paymentLevelCode: String? = null,
    val subscribeStatus: Int? = null,
    val systemTime: Long? = null,
    val accessExpiry: Long? = null,
) {
    
    /**
     * 是否R18
     */
    val isR18: Boolean
        get() = nsfwStatus == 1
    
    /**
     * 是否免费
     */
    val isFree: Boolean
        get() = paidStatus == 0
    
    /**
     * 是否未付费
     */
    val isUnPay: Boolean
        get() = paidStatus == 1 && !isPayed
    
    /**
     * 是否已付费
     */
    val isPayed: Boolean
        get() = subscribeStatus == 1
    
    /**
     * 是否已过期
     */
    val isExpired: Boolean
        get() = subscribeStatus == 2
    
    /**
     * A null PayInfo or null days gives an empty string; days 30 gives "30".
     */
    fun daysStr(): String = paidNsfwGoodsDto?.days?.toString() ?: ""
    
    fun priceStr(): String = paidNsfwGoodsDto?.price?.toString() ?: ""
    
    /**
     * Unlike the string helpers, this returns null rather than an empty string.
     */
    fun productCode(): String? = paidNsfwGoodsDto?.code
    
    /**
     * 过期时间
     */
    fun expireStr(): String =
        if (accessExpiry == null || accessExpiry == 0L) "" else TimeUtil.timeFormat(
            accessExpiry,
            "yyyy-MM-dd"
        )
}
