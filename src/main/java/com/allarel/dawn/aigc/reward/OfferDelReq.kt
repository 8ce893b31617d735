/*
 * Wraps one mutable String offer id with no default, so callers must supply it.
 */
package com.allarel.dawn.aigc.reward

data class OfferDelReq(
    var offerId: String
)
