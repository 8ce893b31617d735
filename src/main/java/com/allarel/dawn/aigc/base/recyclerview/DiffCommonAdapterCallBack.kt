/*
 * Diffs new data against the last list given and sends the changes to any adapter. The adapter's
 * own data is left untouched, so only change notifications are emitted.
 */
package com.allarel.dawn.aigc.base.recyclerview

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class DiffCommonAdapterCallBack<T>(var adapter: RecyclerView.Adapter<*>) : DiffCallback<T>() {

    fun setData(datas: MutableList<out T>?) {
        newData.clear()
        if (datas != null) {
            newData.addAll(datas)
        }

        val result = DiffUtil.calculateDiff(this)

        result.dispatchUpdatesTo(adapter)

        oldData.clear()
        oldData.addAll(newData)
    }
}
