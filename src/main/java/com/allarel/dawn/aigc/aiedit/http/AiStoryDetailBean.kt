/*
 * Immutable Parcelable record of story content, article id, creation timestamp, file type and
 * storage URL.
 */
package com.allarel.dawn.aigc.aiedit.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiStoryDetailBean(
    val content: String? = null,
    val articleId: String? = null,
    val createTimestamp: Long? = null,
    val fileType: String? = null,
    val ossUrl: String? = null,
): Parcelable
