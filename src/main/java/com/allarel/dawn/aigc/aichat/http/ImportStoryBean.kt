/*
 * Parcelable, all-nullable story record holding an id, a title and a creation timestamp.
 */
package com.allarel.dawn.aigc.aichat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImportStoryBean(
    val articleId: String? = null,
    val title: String? = null,
    val createTimestamp: Long? = null,
) : Parcelable
