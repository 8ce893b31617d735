/*
 * Holds top-level sizes for SlantedView: slantedLen is the slant offset, and each width is the row
 * height H times a ratio, so H = 100 gives 85.21 and 93.662.
 */
@file:JvmName("SlantedViewKt")

package com.allarel.dawn.aigc.personal.adapter

import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.personal.R

private const val TAG = "SlantedImageView"
val slantedLen: Int = getDp(25)
val slantedGap: Int = getDp(4)
val H: Int = getDimen(R.dimen.person_role_list_h)
private const val RATIO_TRAPEZOID: Float = 0.8521f
private const val RATIO_PARALLEL: Float = 0.93662f
val trapezoidW = H * RATIO_TRAPEZOID
val parallelW = H * RATIO_PARALLEL
