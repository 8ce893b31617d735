/*
 * Groups a rewrite type with optional content, index range, selected text and message fields into
 * one Parcelable value for Android Bundles.
 */
package com.allarel.dawn.aigc.aichat.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code; cmd is the only mutable field.
 */
@Parcelize
data class AiRewiteParam(
    val reWriteType:Int,
    val isPartReWrite:Boolean = false,
    val oriContent: String? = "",
    val startIndex: Int = 0,
    val endIndex: Int = 0,
    val selectContent: String? = null,
    var cmd: String? = "",
    val digest:String?,
    val messageId:String?,
    val isLocalWrite:Boolean = false,
    val articleId:String? = null,
    val title:String? = null,
    val editHint:String? = null,
    val clickSlsName:String? = null,
    val clickSlsMap:Map<String,String>? = null
):Parcelable
