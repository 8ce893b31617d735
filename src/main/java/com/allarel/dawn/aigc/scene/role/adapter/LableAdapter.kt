/*
 * Lays out a label-picking list of three row kinds chosen by FinalLabelsBean.type: a section
 * title, a flow of labels, and a second flow bound to add_flow_layout. Both flow kinds get their
 * own FlowAdapter over the bean's labels, and that adapter handles chip styling and selection.
 */
package com.allarel.dawn.aigc.scene.role.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.scene.role.R
import com.allarel.dawn.aigc.scene.role.callback.ChooseEditorCallback
import com.allarel.dawn.aigc.scene.role.response.FinalLabelsBean
import com.allarel.dawn.aigc.scene.role.response.NpcDescriptionLabel
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.FlowLayoutManager
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.NestedRecyclerView

/**
 * Layout id 0 is passed to the base class because onCreateDefViewHolder picks the layout per view
 * type.
 */
class LableAdapter(data: MutableList<FinalLabelsBean>) : BaseQuickAdapter<FinalLabelsBean, BaseViewHolder>(0, data) {


    /**
     * Default callback that does nothing with the chosen content.
     */
    private var editorCallback: ChooseEditorCallback = object : ChooseEditorCallback{
        override fun choose(content: String) {

        }

    }

    // 定义类型常量
    companion object {
        private const val TYPE_ONE = 1
        private const val TYPE_TWO = 2
        private const val TYPE_THREE = 3
    }

    // 重写 getDefItemViewType 实现多类型控制
    override fun getDefItemViewType(position: Int): Int {
        // 获取当前位置的数据，根据其类型返回视图类型
        return when (getItem(position)?.type) {
            // Types 1 and 2 map to themselves; any other value, or a missing item, falls back to
            // type 3.
            TYPE_ONE -> TYPE_ONE
            TYPE_TWO -> TYPE_TWO
            else -> TYPE_THREE
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only types 1 to 3 reach here, because getDefItemViewType returns nothing else.
        val layoutResId = when (viewType) {
            TYPE_ONE -> R.layout.item_layout_one
            TYPE_TWO -> R.layout.item_layout_two
            TYPE_THREE -> R.layout.item_layout_three
            else -> 0
        }
        return createBaseViewHolder(parent, layoutResId)
    }

    override fun convert(holder: BaseViewHolder, item: FinalLabelsBean) {
        when (holder.itemViewType) {
            TYPE_ONE -> {
                holder.setText(R.id.tv_title, item.descriptionClassify)
            }

            TYPE_TWO -> {
                val flowLayout: NestedRecyclerView = holder.getView(R.id.tag_flow_layout)
                // A null label list becomes empty. toMutableList copies the list but not its
                // items, so select flags set by FlowAdapter land on the bean's own label objects.
                val npcDescriptionLabelList = item.npcDescriptionLabels ?: ArrayList()
                val datas = npcDescriptionLabelList.toMutableList()
                // A new FlowLayoutManager and FlowAdapter are built on every bind, so a recycled
                // row drops its old adapter.
                flowLayout.setLayoutManager(FlowLayoutManager())
                val adapter = FlowAdapter(datas, context)
                flowLayout.setAdapter(adapter)
            }

            TYPE_THREE -> {
                // Same as type 2, but bound into add_flow_layout of item_layout_three.
                val flowLayout: NestedRecyclerView = holder.getView(R.id.add_flow_layout)
                val npcDescriptionLabelList = item.npcDescriptionLabels ?: ArrayList()
                val datas = npcDescriptionLabelList.toMutableList()
                flowLayout.setLayoutManager(FlowLayoutManager())
                val adapter = FlowAdapter(datas, context)
                flowLayout.setAdapter(adapter)
            }
        }
    }
}
