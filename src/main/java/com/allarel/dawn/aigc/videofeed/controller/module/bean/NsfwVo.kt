/*
 * Requires npcId and subscriptionStatus at construction; isPaid defaults to 0, and both Ints
 * accept null.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NsfwVo(val npcId: String,
                  var isPaid:Int?=0,
                  var subscriptionStatus:Int?):Parcelable {

}
