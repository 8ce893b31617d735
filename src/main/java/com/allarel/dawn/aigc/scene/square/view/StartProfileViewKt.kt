/*
 * Upward swipe distance StartProfileView needs before it fires its trigger.
 */
package com.allarel.dawn.aigc.scene.square.view

import com.allarel.dawn.aigc.base.utils.dp

private const val TAG = "StartProfileView"

val SLIDE_OFFSET = 60.dp
