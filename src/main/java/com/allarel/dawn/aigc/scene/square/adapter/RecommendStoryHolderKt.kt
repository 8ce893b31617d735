/*
 * Holds sizes for RecommendStoryHolder: the card width when the more view sits beside it, and
 * description top margins chosen by line count.
 */
@file:JvmName("RecommendStoryHolderKt")

package com.allarel.dawn.aigc.scene.square.adapter

import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.view.WIDTH_MULTI

private const val TAG = "RecommendStoryHolder"

/**
 * 更多的宽度
 */
internal val WIDTH_MORE_ITEM = WIDTH_MULTI + R.dimen.sq_more_width.getDimen() + R.dimen.sq_more_start.getDimen()
internal val storyTopNormal = 20.getDp()
internal val storyTop3Lines = 14.getDp()
