/*
 * Holds a user's id, nickname, image URL and follow flag, all defaulting to null.
 */
package com.allarel.dawn.aigc.search.bean

data class OfferUser(
    var follow: Boolean? = null,
    var id: String? = null,
    var imgUrl: String? = null,
    var nickname: String? = null
)
