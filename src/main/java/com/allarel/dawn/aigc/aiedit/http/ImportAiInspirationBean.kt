/*
 * Parcelable record of an imported AI inspiration: message and record ids, content and creation
 * timestamp, all nullable.
 */
package com.allarel.dawn.aigc.aiedit.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImportAiInspirationBean(val messageId: String? = null,val recordId: String? = null,
                                   val content: String? = null,val createTimestamp: Long? = null): Parcelable
