/*
 * Gson-mapped, Serializable store product. Only productId is required by the constructor. Type,
 * title, name, description and the one-time or subscription offer details are nullable and stay
 * null unless set afterwards or filled in from JSON.
 */
package com.allarel.aigc.thirdimpl.pay.core.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductDetail(
    @SerializedName("productId") val productId: String,
): Serializable {
    @SerializedName("productType") var productType: String ? = null
    @SerializedName("title") var title: String ? = null
    @SerializedName("name") var name: String ? = null
    @SerializedName("description") var description: String ? = null
    @SerializedName("oneTimePurchaseOfferDetails") var oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails ? = null
    @SerializedName("subscriptionOfferDetails") var subscriptionOfferDetails: List<SubscriptionOfferDetails> ? = null
}
