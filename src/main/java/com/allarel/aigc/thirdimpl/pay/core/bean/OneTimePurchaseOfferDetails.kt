/*
 * Gson-mapped, Serializable price of a one-time purchase offer: raw amount, currency code and
 * display-ready price text.
 */
package com.allarel.aigc.thirdimpl.pay.core.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OneTimePurchaseOfferDetails(
       @SerializedName("priceAmountMicros")  var priceAmountMicros: Int,
       @SerializedName("priceCurrencyCode")  val priceCurrencyCode: String,
       @SerializedName("formattedPrice") val formattedPrice: String,
): Serializable
