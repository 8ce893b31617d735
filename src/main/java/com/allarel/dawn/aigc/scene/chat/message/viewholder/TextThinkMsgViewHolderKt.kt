/*
 * Declares a log tag string that is visible only within this file.
 */
package com.allarel.dawn.aigc.scene.chat.message.viewholder

private const val TAG = "TextThinkContentViewHolder"
