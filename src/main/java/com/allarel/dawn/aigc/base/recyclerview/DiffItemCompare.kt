/*
 * Lets DiffCallback compare items by a custom rule in place of equals.
 */
package com.allarel.dawn.aigc.base.recyclerview

interface DiffItemCompare<T> {

    /**
     * Item 是否是同一个
     */
    fun isItemSame(oldItem: T, newItem: T): Boolean

    /**
     * Item 是否有变化
     */
    fun isItemContentSame(oldItem: T, newItem: T): Boolean


}
