/*
 * Bundles the inputs of one AI rewrite request, such as the rewrite type, source text, selection
 * bounds and instruction, into a single Parcelable value that can be passed between Android
 * components.
 */
package com.allarel.dawn.aigc.aichat.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties alone, so any new field
 * must go in the constructor and be a type it can parcel.
 */
@Parcelize
data class AiEditParam(
    val reWriteType: Int,
    val isPartReWrite: Boolean = false,
    val oriContent: String? = "",
    val startIndex: Int = 0,
    val endIndex: Int = 0,
    val selectContent: String? = null,
    //指令文本
    var cmd: String? = "",
    val digest: String? = "",
    val messageId: String? = "",
    val isLocalWrite: Boolean = false,
    var articleId: String? = "",
    //文章标题
    var title: String? = null,
    var editHint: String? = null,
    //SLS点击名称
    var clickSlsName: String? = null,
    var clickSlsMap: Map<String, String>? = null,
    //最大字符数
    var maxContentLen: Int = -1,
) : Parcelable
