/*
 * Nullable corner decoration shared by every StoryChatBg, which skips drawing it when it is null.
 */
package com.allarel.dawn.aigc.scene.square.view

import androidx.core.content.ContextCompat

import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.scene.square.R

internal val decor =
    ContextCompat.getDrawable(AppUtil.context, R.drawable.sq_story_chat_decor)
