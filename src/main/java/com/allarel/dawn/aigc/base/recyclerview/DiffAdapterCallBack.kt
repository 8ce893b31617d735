/*
 * Diffs new data against the last list given, then swaps it into the adapter before dispatching
 * the updates. It finally stores the list as oldData for the next diff.
 */
package com.allarel.dawn.aigc.base.recyclerview

import androidx.recyclerview.widget.DiffUtil

class DiffAdapterCallBack<T : Any>(var adapter: BaseCommonAdapter<T,*>) : DiffCallback<T>() {

    fun setData(datas: MutableList<out T>?) {
        newData.clear()
        if (datas != null) {
            newData.addAll(datas)
        }
        val result = DiffUtil.calculateDiff(this)
        adapter.updateDatas(newData,true, false)

        result.dispatchUpdatesTo(adapter)
        adapter.doDataUpdateAfter()

        oldData.clear()
        oldData.addAll(newData)
    }
}
