/*
 * Gson-mapped price of one pricing phase. Amount, currency and formatted text come through the
 * constructor, while cycle count, period and recurrence mode are set afterwards, starting at 0,
 * null and 1.
 */
package com.allarel.aigc.thirdimpl.pay.core.bean

import com.google.gson.annotations.SerializedName

data class PricePurchase(
    @SerializedName("priceAmountMicros") var priceAmountMicros: Int,
    @SerializedName("priceCurrencyCode")  val priceCurrencyCode: String,
    @SerializedName("formattedPrice") val formattedPrice: String,
){
    @SerializedName("billingCycleCount") var billingCycleCount: Int = 0
    @SerializedName("billingPeriod") var billingPeriod: String ? = null
    @SerializedName("recurrenceMode") var recurrenceMode: Int = 1
}
