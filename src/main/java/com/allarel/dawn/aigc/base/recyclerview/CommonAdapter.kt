/*
 * Binds each row by passing its item and position to a plain CommonHolder built from the inflated
 * view, so subclasses supply only the layout id.
 */
package com.allarel.dawn.aigc.base.recyclerview

import android.view.View

/**
 * Describe:普通的adapter
 */

abstract class CommonAdapter<T : Any> : BaseCommonAdapter<T, CommonHolder<T>> {

    constructor() : super()

    constructor(datas: MutableList<T>) : super(datas)

    override fun createViewHolder(itemView: View): CommonHolder<T> {
        return CommonHolder(itemView)
    }

    override fun doBindViewHolder(mData: T, position: Int, holder: CommonHolder<T>) {
        holder.bind(mData, position)
    }
}
