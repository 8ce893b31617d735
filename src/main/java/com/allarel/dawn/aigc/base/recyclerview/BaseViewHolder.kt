package com.allarel.dawn.aigc.base.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder that binds one item of type T.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun onBindData(data: T, position: Int)
}
