/*
 * Holds one user's profile fields, counters and relation flags as a mutable Parcelable record;
 * every property has a default, so a no-argument instance starts with mostly empty strings, zeros
 * and false flags.
 */
package com.allarel.dawn.aigc.common.data.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from these constructor properties, so each
 * field added here travels with the object.
 */
@Parcelize
data class UserInfo(
    var birthday: String? = "",
    var email: String? = "",
    var favoriteCount: Int = 0,//点赞数
    var follow: Boolean = false,
    var followCount: Int = 0,
    var followNum: Int = 0,
    var followerCount: Int = 0,//粉丝数
    var followerNum: Int = 0,
    var friend: Boolean = false,
    var friendCount: Int = 0,
    var id: String? = "",
    var imgUrl: String? = "",
    var nickname: String? = "",
    var sex: Int = 0,
    var genderPref: Int = 3,      //性别偏好
    var signature: String? = "",
    var totalFavorited: Int = 0,
    var userNo: String? = "",
    var username: String? = "",
    var workCount: Int = 0,
    var imAcc: String? = "", //IM账号
    var userBadge: String? = "", //用户标签
    var userLevel: String? = "", //用户等级
    var member: String = "1", //VIP等级
    var isEnd: Boolean = false,
) : Parcelable
