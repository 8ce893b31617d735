/*
 * Holds only a file-private TAG string, visible nowhere outside this file.
 */
@file:JvmName("ChapterIndicatorViewKt")

package com.allarel.dawn.aigc.scene.chat.widget

private const val TAG = "ChapterIndicatorView"
