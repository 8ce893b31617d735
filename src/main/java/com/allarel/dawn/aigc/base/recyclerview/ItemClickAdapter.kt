package com.allarel.dawn.aigc.base.recyclerview

import android.view.MotionEvent

/**
 * ItemClickListener with no-op defaults: long clicks are not consumed.
 */
open class ItemClickAdapter : ItemClickListener {

    override fun onItemClick(position: Int) {}

    override fun onItemLongClick(position: Int): Boolean = false

    override fun onItemLongClick(position: Int, event: MotionEvent?): Boolean = onItemLongClick(position)
}
