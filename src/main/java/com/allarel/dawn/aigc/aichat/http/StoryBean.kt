/*
 * Story record whose parcel code @Parcelize generates; every field is nullable and defaults to
 * null.
 */
package com.allarel.dawn.aigc.aichat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryBean(
    val title: String? = null,
    val summary: String? = null,
    val articleId: String? = null,
    val createTimestamp: Long? = null
): Parcelable
