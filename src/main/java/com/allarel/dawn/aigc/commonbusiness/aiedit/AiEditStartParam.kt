/*
 * Mutable holder of start parameters; @Parcelize generates the Parcelable code, so an instance can
 * be put into a Bundle or Intent.
 */
package com.allarel.dawn.aigc.commonbusiness.aiedit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiEditStartParam(
    var businessType: Int = 1,
    var recordId: String? = null,
    var isCreateStory: Boolean = false,
    var inputContent: String? = null,
    var messageId: String? = null,
    var utm_Source: String? = null,
    var activeId: String? = null,
    var activeSource: String? = null,
) : Parcelable
