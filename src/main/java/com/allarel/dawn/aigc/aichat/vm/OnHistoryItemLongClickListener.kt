/*
 * Callback that receives the string id of a long-pressed history item.
 */
package com.allarel.dawn.aigc.aichat.vm

fun interface OnHistoryItemLongClickListener {
    fun OnLongClick(id: String)
}
