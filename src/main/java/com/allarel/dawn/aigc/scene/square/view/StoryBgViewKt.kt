/*
 * Shared values for the story cards: two card widths derived from the screen width minus margins,
 * and the shadow nine-patch that StoryBgView draws.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.graphics.drawable.NinePatchDrawable

import androidx.core.content.ContextCompat

import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.scene.square.R

private const val TAG = "StoryBgView"

val WIDTH_SINGLE =
    ScreenUtil.getScreenWidth() - getDimen(R.dimen.sq_story_hor_margin) - horStartMargin

val WIDTH_MULTI = ScreenUtil.getScreenWidth() - horStartMargin -
        getDimen(R.dimen.sq_story_space) - 48.dp

/**
 * Null when the drawable is absent or is not a nine-patch, and StoryBgView then draws nothing.
 */
internal val borderDrawable =
    ContextCompat.getDrawable(AppUtil.context, R.drawable.sq_recommend_shadow_bg) as? NinePatchDrawable
