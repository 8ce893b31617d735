/*
 * DiffUtil callback over two lists that its subclasses fill. Identity and content checks use a
 * DiffItemCompare when one is set, and equals otherwise.
 */
package com.allarel.dawn.aigc.base.recyclerview

import androidx.recyclerview.widget.DiffUtil

open class DiffCallback<T> : DiffUtil.Callback() {
    val oldData = mutableListOf<T>()
    val newData = mutableListOf<T>()

    /**
     * When set, this replaces equals for both checks; passing null restores equals.
     */
    private var itemCompare:DiffItemCompare<T>? = null
    fun setDiffItemCompare(itemCompare:DiffItemCompare<T>?){
        this.itemCompare = itemCompare

    }

    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Positions outside either list count as different items, not as an error.
        if (oldListSize <= oldItemPosition || newListSize <= newItemPosition) return false
        val oldItem = oldData[oldItemPosition]
        val newItem = newData[newItemPosition]
        if(itemCompare != null){
            // The ?: false fallback covers itemCompare becoming null after the check, since it is
            // a mutable property.
            return itemCompare?.isItemSame(oldItem, newItem)?:false
        }else{
            return itemSame(oldItem, newItem)
        }

    }

    /**
     * Item 是否是同一个
     */
    fun itemSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldListSize <= oldItemPosition || newListSize <= newItemPosition) return false
        val oldItem = oldData[oldItemPosition]
        val newItem = newData[newItemPosition]
        if(itemCompare != null){
            return itemCompare?.isItemContentSame(oldItem, newItem)?:false
        }else{
            return itemContentSame(oldItem, newItem)
        }

    }

    /**
     * Item 是否有变化
     */
    fun itemContentSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

}
