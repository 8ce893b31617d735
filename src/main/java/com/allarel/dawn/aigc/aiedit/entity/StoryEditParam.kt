/*
 * Parcelable edit request, so it can be passed in an Intent or Bundle; only reWriteType must be
 * given, and every other field has a default.
 */
package com.allarel.dawn.aigc.aiedit.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryEditParam(
    val reWriteType: Int,
    var title: String? = "",
    var content: String? = "",
    var articleId: String? = "",
    val digest: String? = "",
    val messageId: String? = ""
): Parcelable
