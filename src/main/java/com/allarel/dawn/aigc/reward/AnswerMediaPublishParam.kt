/*
 * Integer media-type constants and a Parcelable parameter bundle keyed by reward id, which can be
 * passed between Android components.
 */
package com.allarel.dawn.aigc.reward

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

const val ANSWER_TYPE_STORY=1
const val ANSWER_TYPE_IMG=2
const val ANSWER_TYPE_VIDEO=3
/**
 * activeId and activeSource stay mutable and default to null, so they can be set after
 * construction.
 */
@Parcelize
data class AnswerMediaPublishParam(val rewardId:Long,val mediaType:Int,val rewardTxt:String?,val utmSource:String,var activeId:String?=null,var activeSource:String?=null):
    Parcelable
