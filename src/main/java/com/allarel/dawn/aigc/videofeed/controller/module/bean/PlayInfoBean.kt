/*
 * Holds the fields describing one playable video stream (play URL, size, format, dimensions,
 * encryption and job details) as a mutable value object.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable write and read code from the constructor properties, so each
 * property must stay a parcelable type; since every property has a default, a no-argument
 * constructor also exists.
 */
@Parcelize
data class PlayInfoBean(
    var bitDepth : Int = 0,
    var bitrate: String? = null,
    var creationTime: String? = null,
    var definition: String? = null,
    var duration: String? = null,
    var encrypt: Int = 0,
    var encryptType: String? = null,
    var format: String? = null,
    var fps: String? = null,
    var hdrtype: String? = null,
    var height: Int = 0,
    var jobExt: String? = null,
    var jobId: String? = null,
    var jobType: Int = 0,
    var modificationTime: String? = null,
    var narrowBandType: String? = null,
    var playURL: String? = null,
    var size: Int = 0,
    var specification: String? = null,
    var status: String? = null,
    var streamType: String? = null,
    var watermarkId: String? = null,
    var width: Int = 0
): Parcelable
