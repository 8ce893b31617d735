/*
 * Contract for binding one item at a position, with the optional full list.
 */
package com.allarel.dawn.aigc.base.module

interface IBindViewHolder<T> {
    fun onBind(data: T, position: Int, dataList: List<T>?)
}
