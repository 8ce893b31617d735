/*
 * Holds one user profile with follow and friend counts; all fields are read-only, so updates need
 * copy().
 */
package com.allarel.dawn.aigc.message.response

data class FromUser(
    val birthday: String,
    val email: String,
    val follow: Boolean,
    val followCount: Int,
    val followerCount: Int,
    val friendCount: Int,
    val id: Long,
    val imAcc: String,
    val imgUrl: String,
    val nickname: String,
    val sex: Int,
    val signature: String,
    val userNo: String,
    val username: String
)
