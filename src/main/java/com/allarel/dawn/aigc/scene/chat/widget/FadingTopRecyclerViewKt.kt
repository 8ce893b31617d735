/*
 * Defines the chat list's spacing values: the scroll-interrupt threshold and the bottom padding
 * used while an input pane is shown or hidden, each split into story and free mode.
 */
@file:JvmName("FadingTopRecyclerViewKt")

package com.allarel.dawn.aigc.scene.chat.widget

import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode

private const val TAG: String = "FadingTopRecyclerView"

internal val SCROLL_INTERRUPT_OFFSET = getDp(10)

internal val PANE_SHOW_PADDING_FREE = getDimen(R.dimen.chat_content_gap)

val PANE_HIDE_PADDING_FREE = getDp(50)

internal val PANE_SHOW_PADDING_STORY = getDp(20)

val PANE_HIDE_PADDING_STORY = getDp(50)

/**
 * Story-mode roles get the story padding, and every other role gets the free padding.
 */
fun paneHidePadding(roleId: ChatRoleId) =
    if(roleId.getStoryMode()){
        PANE_HIDE_PADDING_STORY
    }else{
        PANE_HIDE_PADDING_FREE
    }
