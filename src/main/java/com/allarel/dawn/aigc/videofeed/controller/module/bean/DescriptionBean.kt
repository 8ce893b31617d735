/*
 * A Parcelable segment of rich text; the three constants below give values for its type field.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

const val DESC_TYPE_AT = "@"
const val DESC_TYPE_TEXT = "text"
const val DESC_TYPE_LABEL = "label"

@Parcelize
data class DescriptionBean(
    var type: String? = null,
    var value: String? = null,
    var id:String? = null // 用于@跳转
) : Parcelable
