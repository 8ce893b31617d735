package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only these constructor properties; npcId is the one required, non-null value,
 * and all others default to null.
 */
@Parcelize
data class BriefRole(
    var createUser:String? = null,
    var genderType:Int? = null,
    val npcId:String ,//角色id
    var npcIntro:String? = null,//简介
    var npcName:String? = null,//名字
    var storyId:String? = null,//故事id
    var stylesUrl:String? = null,
    var stories:List<Story>? = null,
    var nickname:String? = null,
    var userImgUrl:String? = null,
    var label:String? = null,
    var fans:Int? = null,
    var followStatus:Int? = null,
    var profileUrl:String? = null,
    var npcDescLabel:List<String>? = null,//描述标签
    var npcImages:List<String>? = null//描述图片
):Parcelable

/**
 * Compile-time constant, so its value is inlined wherever it is read.
 */
const val funLogout = true

/** Profile image if set, otherwise the style image, otherwise an empty string. */
val BriefRole?.avatarUrl: String
    get() = this?.profileUrl ?: (this?.stylesUrl ?: "")
