package com.allarel.dawn.aigc.commonbusiness.member.entity

/**
 * Holds a purchase request with a quantity and a Double price; unlike Coin, its modifyTimestamp is
 * a String, not a Long.
 */
data class BuyFeatureGoodRequestBody(
    val updateVersion: String,
    val modifyTimestamp: String,
    val createUser: String,
    val modifyUser: String,
    val remark: String,
    val num: Int,
    val price: Double
)
