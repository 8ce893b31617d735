/*
 * Defines the pixel offsets and limits MsgPop uses to place its popup and arrow, with separate
 * values for story chats. Each one is computed once when the file's properties initialize, from dp
 * values, dimension resources or the arrow drawable.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import androidx.core.content.ContextCompat

import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.scene.chat.R

private const val TAG = "MsgPop"
internal val popYOffset = 2.5.getDp() // 默认Y轴上边距
internal val popYOffsetStory = 15.getDp() // 默认Y轴上边距
internal val popHorLimitX =
    R.dimen.chat_content_start_margin.getDimen()  // X轴最小偏移量(怕显示到屏幕外)
internal val popHorLimitXStory = 0.getDp()  // X轴最小偏移量(怕显示到屏幕外)
internal val popYTopLimit = 54.getDp()  // Y轴最小偏移量(怕显示到屏幕外)
internal val popYTopLimitStory = 0.getDp()  // Y轴最小偏移量(怕显示到屏幕外)
internal val popRadius = R.dimen.chat_msg_pop_radius.getDimen()    // 圆角半径
internal val arrowReverseLimit = 30.getDp()  //  箭头反转临界值
/**
 * Falls back to 23dp when the drawable cannot be loaded.
 */
internal val arrowWidth =
    ContextCompat.getDrawable(AppUtil.context, com.allarel.dawn.aigc.base.R.drawable.pop_ic_arrow_down)?.intrinsicWidth
        ?: 23.getDp()
