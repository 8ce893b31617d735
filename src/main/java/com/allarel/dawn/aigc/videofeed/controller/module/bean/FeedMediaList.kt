/*
 * Wraps a FeedMediaModel list for Parcel transport; the list defaults to null.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedMediaList(var mediaList:List<FeedMediaModel>?=null):Parcelable
