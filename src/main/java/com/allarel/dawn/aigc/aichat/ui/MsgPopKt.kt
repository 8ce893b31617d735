/*
 * Pixel sizes MsgPop uses to place its popup and arrow, in normal and story variants. Each is
 * resolved once, when this file's class is first loaded, from dp values or dimension resources.
 */
@file:JvmName("MsgPopKt")

package com.allarel.dawn.aigc.aichat.ui

import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp

private const val TAG = "MsgPop"

internal val popYOffset = getDp(2.5)
internal val popYOffsetStory = getDp(15)
internal val popHorLimitX = getDimen(R.dimen.chat_content_start_margin)
internal val popHorLimitXStory = getDimen(R.dimen.chat_story_msg_hor)
internal val popYTopLimit = getDp(54)
internal val popYTopLimitStory = getDp(0)
internal val popRadius = getDimen(R.dimen.chat_msg_pop_radius)
/**
 * A popup whose computed top y is below this value in pixels gets its arrow flipped and is shown
 * below the touch point.
 */
internal val arrowReverseLimit = getDp(30)
/**
 * Uses the arrow drawable's intrinsic width, or 23dp if the drawable cannot be loaded.
 */
internal val arrowWidth =
    ContextCompat.getDrawable(AppUtil.getContext(), com.allarel.dawn.aigc.base.R.drawable.pop_ic_arrow_down)?.intrinsicWidth
        ?: getDp(23)
