package com.allarel.dawn.aigc.scene.chat.widget

/**
 * File-private, so other files in this package can declare their own TAG.
 */
private const val TAG = "LoadingDotsView"

private const val INTERVAL = 300L
