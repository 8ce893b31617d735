/*
 * Holds pixel sizes for pane padding and the scroll interrupt threshold that the list view uses,
 * computed once when this file's class initializes.
 */
@file:JvmName("AiEditFadingTopRecyclerViewKt")

package com.allarel.dawn.aigc.aiedit.widget

import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp

val PANE_HIDE_PADDING_STORY = getDp(50)
val PANE_HIDE_PADDING_FREE = getDp(50)
private val PANE_SHOW_PADDING_FREE = getDimen(R.dimen.chat_content_gap)
private val PANE_SHOW_PADDING_THINK = getDp(20)
internal val PANE_SHOW_PADDING_STORY = getDp(0)
internal val SCROLL_INTERRUPT_OFFSET = getDp(10)

/**
 * Returns the same padding for any role id.
 */
fun paneHidePadding(roleId: AiRoleId):Int  {
    return PANE_HIDE_PADDING_STORY
}
