/*
 * Exposes a 20dp spacing in pixels, computed once when this file's values are first initialized.
 */
@file:JvmName("RecommendItemDecorationKt")

package com.allarel.dawn.aigc.scene.square.view

import com.allarel.dawn.aigc.base.utils.getDp

val RECOMMEND_SPACE = 20.getDp()
