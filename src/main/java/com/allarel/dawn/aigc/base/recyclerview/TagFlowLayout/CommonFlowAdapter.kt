/*
 * Shows items as single-choice text tags: each row's label comes from convertBlock, the row at
 * selectPosition is drawn selected and highlighted, and tapping another row moves the selection,
 * redraws all rows and reports the item to onSelectBlock.
 */
package com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout

import android.view.View
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.CommonFlowItemRadioBinding
import com.allarel.dawn.aigc.base.recyclerview.CommonAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.utils.getColor

class CommonFlowAdapter<T: Any>(
    val layoutResId: Int = -1,
    var selectPosition: Int = -1, val convertBlock: (T) -> String,
    val onSelectBlock: ((T) -> Unit)
) : CommonAdapter<T>() {

    override fun getLayoutId(): Int {
        // A positive custom layout wins; -1, zero or a negative value falls back to the stock
        // radio item, and either layout must bind as CommonFlowItemRadioBinding.
        return if (layoutResId > 0) {
            layoutResId
        } else R.layout.common_flow_item_radio
    }

    override fun createViewHolder(itemView: View): CommonHolder<T> {
        val binding = CommonFlowItemRadioBinding.bind(itemView)
        return InnerHolder(binding)
    }

    inner class InnerHolder(private val binding: CommonFlowItemRadioBinding) : CommonHolder<T>(binding.root) {
        override fun bind(data: T, position: Int) {
            binding.valueView.text = convertBlock.invoke(data)
            val isSelect = selectPosition == position
            binding.valueView.isSelected = isSelect
            if (isSelect) {
                binding.valueView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_00EFE3))
            } else {
                binding.valueView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_DCDCDC))
            }
            binding.valueView.tag = data
            binding.root.setOnClickListener {
                // Tapping the row that is already selected does nothing; the full refresh repaints
                // the old row as unselected.
                if (selectPosition != position) {
                    selectPosition = position
                    notifyDataSetChanged()
                    onSelectBlock(data)
                }
            }
        }
    }
}
