/*
 * Holds the scroll-interrupt threshold and the bottom paddings for hidden and shown panes, each
 * computed once when the file's values are first loaded.
 */
@file:JvmName("AiEditFadingTopRecyclerViewKt")

package com.allarel.dawn.aigc.aichat.widget

import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp

private const val TAG = "FadingTopRecyclerView"

internal val SCROLL_INTERRUPT_OFFSET = getDp(10)

val PANE_HIDE_PADDING_STORY = getDp(16)
private val PANE_SHOW_PADDING_FREE =
    getDimen(R.dimen.chat_content_gap)
internal val PANE_SHOW_PADDING_STORY = getDp(0)

fun paneHidePadding() = PANE_HIDE_PADDING_STORY
