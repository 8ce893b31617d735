package com.allarel.dawn.aigc.base.recyclerview.itemtouch

/**
 * ViewHolder side of drag sorting: told when it is picked up and put down.
 */
interface ItemTouchHelperViewHolder {

    fun onItemSelected()

    fun onItemUnSelected()

    fun onItemClear()
}
