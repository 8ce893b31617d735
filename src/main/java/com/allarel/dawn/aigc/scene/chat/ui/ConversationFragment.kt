package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.message.viewholder.storyMarginTop

private const val TAG = "ConversationChat"
/**
 * Negated story top margin, an offset that cancels that margin.
 */
private val storyOffset = -storyMarginTop
