/*
 * Story value whose fields all default to null, so StoryBean() builds an empty instance.
 */
package com.allarel.dawn.aigc.aiedit.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryBean(
    val title: String? = null,
    val summary: String? = null,
    val articleId: String? = null,
    val createTimestamp: Long? = null
) : Parcelable
