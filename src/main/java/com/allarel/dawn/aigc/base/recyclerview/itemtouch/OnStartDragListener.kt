package com.allarel.dawn.aigc.base.recyclerview.itemtouch

import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the owner of the ItemTouchHelper to start dragging viewHolder.
 */
fun interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
