/*
 * Base RecyclerView holder with empty bind hooks for subclasses to override, plus findViewById
 * shortcuts on itemView.
 */
package com.allarel.dawn.aigc.base.recyclerview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class CommonHolder<T>(root: View) : RecyclerView.ViewHolder(root) {

    // 标记此item是否内部performClick
    var internalPerformClick = false

    open fun bind(mData: T,position: Int) {

    }
    open fun bind(
        mData: CommonHolder<CommonAdapterBean>,
        position: Int,
        payloads: MutableList<out Any>
    ) {

    }

    /**
     * The type parameter is inferred at the call site; asking for the wrong view class fails there
     * with a cast error.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T = itemView.findViewById(id)

    fun getImgView(id:Int):ImageView{
        return itemView.findViewById(id)
    }
    fun getTextView(id:Int):TextView{
        return itemView.findViewById(id)
    }

}
