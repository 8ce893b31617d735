/*
 * Wraps an optional list of PlayInfoBean so it can travel through a Parcel.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayInfoListBean(
    var playInfo: List<PlayInfoBean>? = null
) : Parcelable
