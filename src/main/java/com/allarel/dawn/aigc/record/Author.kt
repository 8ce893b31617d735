/*
 * Holds one user profile as an immutable data class: identity and contact strings, avatar URL,
 * follow and friend flags, and counts of followers, friends, favorites and works.
 */
package com.allarel.dawn.aigc.record

data class Author(
    val birthday: String,
    val email: String,
    val favoriteCount: Int,
    val follow: Boolean,
    val followCount: Int,
    val followerCount: Int,
    val friend: Boolean,
    val friendCount: Int,
    val id: String,
    val imAcc: String,
    val imgUrl: String,
    val nickname: String,
    val sex: Int,
    val signature: String,
    val totalFavorited: Int,
    val userNo: String,
    val username: String,
    val workCount: Int
)
