/*
 * Holds a private log tag and two internal sizes, 12 and 10 passed through dp, for use within this
 * package.
 */
package com.allarel.dawn.aigc.scene.square.ui

import com.allarel.dawn.aigc.base.utils.dp

private const val TAG = "SquareAllFragment"

internal val tabSpace = 12.dp

internal val tabMarginHor = 10.dp
