/*
 * Holds two media type codes and a Size check under which Size(1280, 0) counts as invalid.
 */
@file:JvmName("FeedDataKt")

package com.allarel.dawn.aigc.videofeed.controller.module.bean

import android.util.Size

const val MEDIA_TYPE_PIC = 101
const val MEDIA_TYPE_VIDEO = 201

fun Size.invalid(): Boolean {
    return this.width <= 0 || this.height <= 0
}
