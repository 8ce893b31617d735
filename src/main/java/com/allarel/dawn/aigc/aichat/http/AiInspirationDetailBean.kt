/*
 * Parcelable inspiration detail holding full content and a group tag, every field nullable and
 * null by default.
 */
package com.allarel.dawn.aigc.aichat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiInspirationDetailBean (
    val content: String? = null,
    val recordId: String? = null,
    val groupTag: String? = null,
    val createTimestamp: Long? = null
):Parcelable
