/*
 * User profile values where only follow and userBadge are mutable, and only userBadge and
 * userLevel nullable.
 */
package com.allarel.dawn.aigc.reward

data class OfferUser(
    var follow: Boolean,
    val id: String,
    val imgUrl: String,
    val nickname: String,
    var userBadge: String?,
    val userLevel: String?,
    val signature: String
)
