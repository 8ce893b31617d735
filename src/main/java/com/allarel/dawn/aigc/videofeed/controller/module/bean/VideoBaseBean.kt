/*
 * Mutable Parcelable bean of video metadata in which every field is a nullable String defaulting
 * to null, so an empty instance is valid.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoBaseBean(
    var coverURL: String? = null,
    var creationTime: String? = null,
    var danMuURL: String? = null,
    var duration: String? = null,
    var mediaType: String? = null,
    var status: String? = null,
    var storageClass: String? = null,
    var title: String? = null,
    var videoId: String? = null
) : Parcelable
