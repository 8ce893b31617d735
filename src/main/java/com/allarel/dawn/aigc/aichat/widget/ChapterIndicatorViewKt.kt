@file:JvmName("ChapterIndicatorViewKt")

package com.allarel.dawn.aigc.aichat.widget

/**
 * Log tag shared by ChapterIndicatorView.
 */
internal const val TAG = "ChapterIndicatorView"
