package com.allarel.dawn.aigc.aiedit.http

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable detail record with content, record id, group tag, timestamp, file type and ossUrl;
 * every field defaults to null.
 */
@Parcelize
data class AiInspirationDetailBean(
    val content:String? = null,
    val recordId:String? = null,
    val
    groupTag:String? = null,
    val createTimestamp:Long? = null,
    val fileType:String? = null,
    val ossUrl:String? = null


):Parcelable{

}
