/*
 * Parcelable wrapper carrying a single, possibly null, story image URL.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize

data class StoryImage(

    // 图片URL
    val imageUrl: String?

) : Parcelable
