/*
 * Shows rows of mixed kinds. itemTypeBlock maps each wrapped item to a view type, and holderBlock
 * builds the holder for that type. This replaces the inherited single-layout inflation while still
 * attaching the shared click handling.
 */
package com.allarel.dawn.aigc.base.recyclerview

import android.view.View
import android.view.ViewGroup

class CommonAnyAdapter(
    private val itemTypeBlock: (CommonAdapterBean) -> Int,
    private val holderBlock: (ViewGroup, Int) -> CommonHolder<CommonAdapterBean>
) : CommonAdapter<CommonAdapterBean>() {
    override fun getItemViewType(position: Int): Int {
        // Positions at or past the end of the list fall back to the inherited type.
        if (position >= datas.size) {
            return super.getItemViewType(position)
        }
        return itemTypeBlock.invoke(datas[position])
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun createViewHolder(itemView: View): CommonHolder<CommonAdapterBean> {
        return CommonHolder(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder<CommonAdapterBean> {
        val holder = holderBlock.invoke(parent, viewType)
        setHolderClickListener(holder)
        return holder
    }

}
