/*
 * Loads the story background drawables once from the app context and keeps the clip path and
 * dimensions that every ProfileStoryBgView shares.
 */
@file:JvmName("ProfilleStoryBgViewKt")

package com.allarel.dawn.aigc.scene.square.view

import android.graphics.Path
import android.graphics.drawable.NinePatchDrawable
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.scene.square.R

private const val TAG = "ProfileStoryBgView"

/**
 * The as? cast leaves this null if the resource is not a nine-patch, and onDraw then draws
 * nothing.
 */
internal val profileBorderDrawable = ContextCompat.getDrawable(AppUtil.context, R.drawable.icon_profile_story_bg) as? NinePatchDrawable
internal val gridDrawable = ContextCompat.getDrawable(AppUtil.context, R.drawable.sq_recommend_story_grid)

/**
 * One Path is reused by all views; onDraw resets it before adding the rounded rectangle.
 */
internal val clipPath = Path()
internal val topLeftRadius = 4.getDp().toFloat()
internal val rightTopRadius = 8.getDp().toFloat()

/**
 * Extra pixels by which onDraw shifts the grid up and left beyond its alignment.
 */
internal val gridOffset = 2.getDp()
