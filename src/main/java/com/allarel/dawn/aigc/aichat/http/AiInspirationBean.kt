/*
 * Parcelable inspiration record summary whose fields all default to null, allowing empty
 * construction.
 */
package com.allarel.dawn.aigc.aichat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiInspirationBean (
    val summary: String? = null,
    val recordId: String? = null,
    val createTimestamp: Long? = null
):Parcelable
