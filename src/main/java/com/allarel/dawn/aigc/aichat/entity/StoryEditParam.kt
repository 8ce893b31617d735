/*
 * Carries an integer rewrite type plus nullable story fields defaulting to empty strings.
 */
package com.allarel.dawn.aigc.aichat.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code.
 */
@Parcelize
data class StoryEditParam(
    val reWriteType: Int,
    var title: String? = "",
    var content: String? = "",
    var articleId: String? = "",
    val digest: String? = "",
    val messageId: String? = ""
) : Parcelable
