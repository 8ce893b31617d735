/*
 * Parcelable set of seven nullable values; the Ints default to 0 and the Strings to empty, but any
 * field may still hold null.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FCData(var lk: Int? = 0,
                  var mc: Int? = 0,
                  var mv: String? = "",

                  var nc: Int? = 0,
                  var nv: String? = "",

                  var oc: Int? = 0,
                  var ov: String? = ""
):Parcelable
