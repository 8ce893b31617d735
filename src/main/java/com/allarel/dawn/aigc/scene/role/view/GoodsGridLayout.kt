/*
 * Lays goods out two per row in a vertically scrolling list and keeps at most one cell
 * highlighted. bindGoods rebuilds every row from a list. The selection methods map a list index to
 * a row and a column using that list. So bindGoods must run before selectCustomInputItem or
 * setSelectedCode, or they find nothing and return. The fields selectedItem and selectedGoods are
 * shared by the tap handler and both selection methods.
 */
package com.allarel.dawn.aigc.scene.role.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.view.children
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.role.Goods
import unnamed.GoodsItemView

class GoodsGridLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    /**
     * On every tap of the item with code "nsfwSelf" this is called; for other items it is called
     * only when the tapped item was not already selected.
     */
    var onItemSelectedListener: ((Goods) -> Unit)? = null
    /**
     * Together with selectedGoods, this tracks the one highlighted cell; bindGoods resets both to
     * null.
     */
    private var selectedItem: GoodsItemView? = null
    private var selectedGoods: Goods? = null // 记录当前选中的商品
    /**
     * The position of a goods in this list is its cell: row index/2, column index%2.
     */
    private var goodsList: List<Goods> = emptyList()
    /**
     * A ScrollView takes one direct child, so every row goes into this vertical container.
     */
    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    init {
        addView(container)
    }

    /**
     * Truncates, e.g. 15dp at density 2.75 gives 41.25, so 41 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    /**
     * An empty list leaves no rows, and after a rebind no cell is highlighted.
     */
    fun bindGoods(items: List<Goods>) {
        goodsList = items.toMutableList()
        container.removeAllViews()
        selectedItem = null
        selectedGoods = null

        items.forEachIndexed { index, goods ->
            if (index % 2 == 0) {
                val rowLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(0, 10, 0, 0)
                }
                container.addView(rowLayout)
            }

            // This is always the row opened at the latest even index, which the current item
            // joins.
            val rowLayout = container.getChildAt(container.childCount - 1) as LinearLayout
            val itemView = GoodsItemView(context).apply {
                bind(goods)
                doubleClick {
                    // This item fires the listener without changing the highlight.
                    if (goods.code == "nsfwSelf") {
                        onItemSelectedListener?.invoke(goods)
                    } else if (!this.isSelectedItem()){
                        selectedItem?.setSelectedState(false)
                        setSelectedState(true)
                        selectedItem = this@apply
                        selectedGoods = goods
                        onItemSelectedListener?.invoke(goods)
                    }

                }
            }

            // Zero width with weight 1 splits a two-item row evenly; a lone last item fills its
            // whole row.
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            if (index % 2 == 1) {
                // Only the right-hand column gets the gap.
                params.marginStart = dpToPx(15)
            }
            itemView.layoutParams = params
            rowLayout.addView(itemView)

        }
    }

    /**
     * Finds the first goods with a matching code; e.g. index 5 gives row 2, column 1. It never
     * calls the listener.
     */
    fun selectCustomInputItem(goods: Goods) {
        val index = goodsList.indexOfFirst { it.code == goods.code }
        if (index == -1) return

        val row = index / 2
        val col = index % 2
        val rowLayout = container.getChildAt(row) as? LinearLayout ?: return
        val itemView = rowLayout.getChildAt(col) as? GoodsItemView ?: return

        selectedItem?.setSelectedState(false)
        itemView.setSelectedState(true)
        selectedItem = itemView
        selectedGoods = goods

        if (goods.code == "nsfwSelf") {
            selectedItem?.setCustomView(goods)
        }
    }

    /**
     * 选中某个商品的 code，并禁用所有条目
     */
    fun setSelectedCode(code: String?) {
        // A null or unknown code returns before anything is highlighted or disabled.
        val goods = goodsList.find { it.code == code } ?: return

        val index = goodsList.indexOf(goods)
        val row = index / 2
        val col = index % 2
        val rowLayout = container.getChildAt(row) as? LinearLayout ?: return
        val itemView = rowLayout.getChildAt(col) as? GoodsItemView ?: return

        selectedItem?.setSelectedState(false)
        itemView.setSelectedState(true)
        selectedItem = itemView
        selectedGoods = goods
        if (goods.code == "nsfwSelf") {
            selectedItem?.setCustomView(goods)
        }

        // Every cell is disabled, including the selected one; only a later bindGoods brings
        // enabled cells back.
        for (i in container.children) {
            if (i is LinearLayout) {
                for (j in i.children) {
                    j.isEnabled = false
                }
            }
        }
        for (i in container.children) {
            if (i is LinearLayout) {
                for (j in i.children) {
                    if (j is GoodsItemView){
                        j.alpha = 0.4f
                    }
                }
            }
        }
    }


}
