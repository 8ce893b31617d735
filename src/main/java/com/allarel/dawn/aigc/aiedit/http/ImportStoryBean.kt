/*
 * Parcelable imported-story record; article id, title and creation timestamp all default to null.
 */
package com.allarel.dawn.aigc.aiedit.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImportStoryBean(val articleId: String? = null,
                           val title: String? = null,
                           val createTimestamp: Long? = null): Parcelable
