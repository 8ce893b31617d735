/*
 * Holds one playable stream's URL, dimensions, encoding, encryption and job details as immutable
 * values, with the generated equals, hashCode, copy and toString of a data class.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

/**
 * Every property is non-nullable and has no default, so each must be given at construction.
 * Numeric-looking values such as bitrate, duration and fps are Strings, and size is an Int, capped
 * at 2,147,483,647.
 */
data class PlayInfo(
    val bitDepth: Int,
    val bitrate: String,
    val creationTime: String,
    val definition: String,
    val duration: String,
    val encrypt: Int,
    val encryptType: String,
    val format: String,
    val fps: String,
    val hdrtype: String,
    val height: Int,
    val jobExt: String,
    val jobId: String,
    val jobType: Int,
    val modificationTime: String,
    val narrowBandType: String,
    val playURL: String,
    val size: Int,
    val specification: String,
    val status: String,
    val streamType: String,
    val watermarkId: String,
    val width: Int
)
