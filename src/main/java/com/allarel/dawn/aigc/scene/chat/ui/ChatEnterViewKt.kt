/*
 * Slide distances, converted with getDp, for ChatEnterView's finish animation.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.base.utils.getDp

private const val TAG = "ChatEnterView"

internal val nameOffset = 40.getDp()

internal val flowerOffset = 30.getDp()
