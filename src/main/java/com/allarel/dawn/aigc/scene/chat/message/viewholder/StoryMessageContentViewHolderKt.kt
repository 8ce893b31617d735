/*
 * Computes a top margin of screen height divided by 2.5 once, so 2000 px gives 800.
 */
@file:JvmName("StoryMessageContentViewHolderKt")

package com.allarel.dawn.aigc.scene.chat.message.viewholder

import com.allarel.dawn.aigc.base.utilcode.util.ScreenUtils

internal val storyMarginTop = (ScreenUtils.getScreenHeight() / 2.5f).toInt()

@JvmName("storyMarginTopOf") fun getStoryMarginTop(): Int {
    return storyMarginTop
}
