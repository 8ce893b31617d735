/*
 * A Parcelable clothing item whose URL and id default to an empty string and zero rather than
 * null.
 */
package com.allarel.dawn.aigc.scene.chat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Clothes(
    val clothesUrl: String? = "",
    val clothesId: Int? = 0,
    //服装选中状态,缺省值拓展字段
    var isSelected: Boolean = false,
) : Parcelable
