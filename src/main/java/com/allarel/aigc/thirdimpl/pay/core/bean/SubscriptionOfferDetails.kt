/*
 * Holds one subscription offer as a Gson-mappable, Serializable value; base plan id and offer
 * token are required when it is built.
 */
package com.allarel.aigc.thirdimpl.pay.core.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscriptionOfferDetails(
    @SerializedName("basePlanId")
    val basePlanId: String,
    @SerializedName("offerToken")
    val offerToken: String,
) : Serializable {
    /**
     * Declared in the body rather than the constructor, so the data class's equals, hashCode and
     * copy ignore this field and pricingPhaseList.
     */
    @SerializedName("offerId")
    var offerId: String? = null

    @SerializedName("pricingPhaseList")
    var pricingPhaseList: PricingPhaseList? = null
}
