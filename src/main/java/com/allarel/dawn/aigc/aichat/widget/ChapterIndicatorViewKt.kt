@file:JvmName("ChapterIndicatorViewKt")

package com.allarel.dawn.aigc.aichat.widget

/**
 * Log tag of ChapterIndicatorView; private to this file, the class keeps its own copy.
 */
private const val TAG = "ChapterIndicatorView"
