/*
 * Gson wrapper holding a product's pricing phases under the key pricingPhaseList, kept in list
 * order.
 */
package com.allarel.aigc.thirdimpl.pay.core.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PricingPhaseList(@SerializedName("pricingPhaseList") val pricingPhaseList: List<PricePurchase>): Serializable
