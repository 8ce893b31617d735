/*
 * Mutable author profile with follow state and counts, which can be written to and read back from
 * an Android Parcel.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, and since every property has a
 * default, AuthorModel() needs no arguments.
 */
@Parcelize
data class AuthorModel(
    var birthday: String = "",
    var email: String = "",
    var follow: Boolean = false,
    var followCount: Int = 0,
    var followerCount: Int = 0,
    var id: Long = 0,
    var imgUrl: String = "",
    var nickname: String = "",
    var signature: String = "",
    var username: String = ""
) : Parcelable
