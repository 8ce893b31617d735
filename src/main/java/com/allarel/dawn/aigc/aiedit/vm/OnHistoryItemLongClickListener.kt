/*
 * Callback for a long press on a history item, given its id.
 */
package com.allarel.dawn.aigc.aiedit.vm

interface OnHistoryItemLongClickListener {

    fun OnLongClick(id: String)
}
