/*
 * Vertical offset of -110 dp, used by the image completion dialog.
 */
@file:JvmName("ChapterBeginDialogKt")

package com.allarel.dawn.aigc.scene.chat.chapter

import com.allarel.dawn.aigc.base.utils.dp

val CHAPTER_DIALOG_LIGHT_Y_OFF = (-110).dp
