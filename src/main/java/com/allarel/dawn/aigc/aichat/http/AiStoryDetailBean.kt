/*
 * Immutable parcelable story content with its article id and creation timestamp, all nullable.
 */
package com.allarel.dawn.aigc.aichat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiStoryDetailBean(
    val content: String? = null,
    val articleId: String? = null,
    val createTimestamp: Long? = null
) : Parcelable
