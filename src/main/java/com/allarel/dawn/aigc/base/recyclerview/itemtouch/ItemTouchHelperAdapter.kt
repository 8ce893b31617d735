package com.allarel.dawn.aigc.base.recyclerview.itemtouch

/**
 * Adapter side of drag sorting: moves and removals reported by DragDeleteHelperCallback.
 */
interface ItemTouchHelperAdapter {

    /** Returns true when the move was handled. */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int)

    fun onItemRemoved(position: Int)
}
