/*
 * Pixel values for MsgPop's offsets, edge limits and arrow size, computed once when these
 * properties are first initialised.
 */
package com.allarel.dawn.aigc.aiedit.ui

import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp

private const val TAG = "MsgPop"
internal val popYOffset = 2.5.getDp()
internal val popYOffsetStory = 15.getDp()
internal val popHorLimitX = R.dimen.chat_content_start_margin.getDimen()
internal val popHorLimitXStory = R.dimen.chat_story_msg_hor.getDimen()
internal val popYTopLimit = 54.getDp()
internal val popYTopLimitStory = 0.getDp()
internal val popRadius = R.dimen.chat_msg_pop_radius.getDimen()
internal val arrowReverseLimit = 30.getDp()
/**
 * Uses the down-arrow drawable's intrinsic width, or the getDp value of 23 if the drawable cannot
 * be loaded.
 */
internal val arrowWidth = (ContextCompat.getDrawable(
    AppUtil.context,
    com.allarel.dawn.aigc.base.R.drawable.pop_ic_arrow_down
))?.intrinsicWidth ?: 23.getDp()
