@file:JvmName("ChapterIndicatorViewKt")

package com.allarel.dawn.aigc.aiedit.widget

/**
 * Log tag shared by this widget's Logger calls.
 */
internal const val TAG = "ChapterIndicatorView"
