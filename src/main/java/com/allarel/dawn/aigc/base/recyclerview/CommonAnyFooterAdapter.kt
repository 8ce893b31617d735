/*
 * Applies the same mixed-type scheme on top of CommonFooterAdapter. For positions inside the list,
 * view types come from itemTypeBlock and holders from holderBlock, but type 100 goes to the
 * parent's creation. Binds that carry payloads go straight to the holder, while an empty payload
 * list takes the parent's full bind.
 */
package com.allarel.dawn.aigc.base.recyclerview

import android.view.View
import android.view.ViewGroup

class CommonAnyFooterAdapter(
    val itemTypeBlock: (CommonAdapterBean) -> Int,
    val holderBlock: (ViewGroup, Int) -> CommonHolder<CommonAdapterBean>
) : CommonFooterAdapter<CommonAdapterBean>() {
    override fun getItemViewType(position: Int): Int {
        // Positions at or past datas.size take the parent's view type.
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

    override fun onBindViewHolder(
        holder: CommonHolder<CommonAdapterBean>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when {
            payloads.isEmpty() -> super.onBindViewHolder(holder, position, payloads)
            else -> holder.bind(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder<CommonAdapterBean> {
        // View type 100 is left to the footer adapter
        if (viewType == 100) {
            return super.onCreateViewHolder(parent, viewType)
        }
        // These holders get the same click and long-click wiring as inflated ones.
        val holder = holderBlock.invoke(parent, viewType)
        setHolderClickListener(holder)
        return holder
    }
}
