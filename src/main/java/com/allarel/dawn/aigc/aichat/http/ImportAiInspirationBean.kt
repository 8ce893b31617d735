/*
 * Parcelable record of message and record ids, content and creation time; every property defaults
 * to null.
 */
package com.allarel.dawn.aigc.aichat.http

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ImportAiInspirationBean(
    val messageId: String? = null,
    val recordId: String? = null,
    val content: String? = null,
    val createTimestamp:Long?=null
):Parcelable
