/*
 * Callbacks for taps and long presses on list items, identified by adapter position.
 */
package com.allarel.dawn.aigc.base.recyclerview

import android.view.MotionEvent

/**
 * item点击监听
 */
interface ItemClickListener {

    fun onItemClick(position: Int)

    fun onItemLongClick(position: Int): Boolean

    fun onItemLongClick(position: Int, event: MotionEvent?): Boolean
}
