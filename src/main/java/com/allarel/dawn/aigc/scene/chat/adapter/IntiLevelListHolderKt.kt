/*
 * Shared style tables for the level rows: frameRes holds a closed and open frame per style index,
 * valueBgRes holds one background per index, and LOOP is that style count.
 */
@file:JvmName("IntiLevelListHolderKt")

package com.allarel.dawn.aigc.scene.chat.adapter

import com.allarel.dawn.aigc.scene.chat.R

internal val frameRes = arrayOf(
    R.drawable.chat_inti_frame_close_l1, R.drawable.chat_inti_frame_open_l1,
    R.drawable.chat_inti_frame_close_l2, R.drawable.chat_inti_frame_open_l2,
    R.drawable.chat_inti_frame_close_l3, R.drawable.chat_inti_frame_open_l3,
)
internal val valueBgRes = arrayOf(
    R.drawable.chat_inti_txt_bg_l1,
    R.drawable.chat_inti_txt_bg_l2,
    R.drawable.chat_inti_txt_bg_l3,
)
internal const val LOOP = 3
private const val TAG = "IntiLevelListHolder"
