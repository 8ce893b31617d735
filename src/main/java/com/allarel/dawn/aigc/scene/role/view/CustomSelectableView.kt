/*
 * Builds a vertical grid of two-column rows, one tappable text cell per Goods, and reports the
 * item the user picks through onItemSelectedListener. setItems rebuilds every row and cell from
 * scratch and applies any code stored by setSelectedCode, so that code and the listener must be
 * set before setItems for preselection to be styled and reported. selectItem is the single path
 * for every selection: it restores the previous cell's look, styles and disables the new one, then
 * fires the callback.
 */
package com.allarel.dawn.aigc.scene.role.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.role.Goods
import com.allarel.dawn.aigc.scene.role.R

class CustomSelectableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var onItemSelectedListener: ((Goods) -> Unit)? = null
    /**
     * Remembers the highlighted cell so the next selection can revert its background, color and
     * enabled state.
     */
    private var selectedTextView: TextView? = null
    /**
     * Every cell in row order, placeholders included; cleared on each setItems.
     */
    private val textViews = mutableListOf<TextView>()

    init {
        orientation = VERTICAL

    }
    private var items: List<Goods> = emptyList()

    /**
     * When non-null, it switches the highlight to the edit styling and drives preselection in
     * setItems.
     */
    private var selectedCode:String? = null

    private fun createTextView(): TextView {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 15f
            setTextColor(ContextCompat.getColor(context, R.color.color_DCDCDC))

            setBackgroundResource(R.drawable.pay_bg_unselected)
        }

    }

    private fun dpToPx(dp: Int): Int {
        // Truncates toward zero; for example, at density 2.75, 43 dp gives 118.25, which becomes
        // 118 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Disabling the chosen cell stops further clicks on it, and the previous cell is re-enabled
     * when another is chosen.
     */
    private fun selectItem(selected: TextView, selectedGoods: Goods) {
        // 取消之前选中的项
        selectedTextView?.apply {
            setBackgroundResource(R.drawable.pay_bg_unselected)
            setTextColor(ContextCompat.getColor(context, R.color.color_DCDCDC))
            isEnabled = true
        }

        if (selectedCode == null){
            selected.setBackgroundResource(R.drawable.pay_bg_selected)
            selected.setTextColor(ContextCompat.getColor(context, R.color.color_00D9D1))
        }else{
            selected.setBackgroundResource(R.drawable.edit_pay_bg_selected)
            selected.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
        }


        // 选中当前项
        selectedTextView = selected

        selected.isEnabled = false

        // 回调选中事件，返回选中的Goods对象
        onItemSelectedListener?.invoke(selectedGoods)
    }


    fun setItems(goodsList: List<Goods>) {
        removeAllViews()
        textViews.clear()

        items= goodsList
        // Ceiling of half the count: 5 goods give 3 rows, 1 gives 1 row and 0 gives none.
        val rowCount = (goodsList.size + 1) / 2

        for (i in 0 until rowCount) {
            val rowLayout = LinearLayout(context).apply {
                orientation = HORIZONTAL
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Only rows after the first get a gap, so the grid has no margin above its first
                // row.
                if (i > 0) {
                    (layoutParams as MarginLayoutParams).topMargin = dpToPx(10)
                }
            }
            addView(rowLayout)

            for (j in 0 until 2) {
                val index = i * 2 + j
                // Null only for the second slot of the last row when the count is odd.
                val goods = goodsList.getOrNull(index)

                val textView = createTextView().apply {
                    layoutParams = LayoutParams(
                        0,
                        dpToPx(43),
                        1f
                    ).apply {
                        if (j == 1) {
                            marginStart = dpToPx(10)
                        }
                    }

                    text = goods?.result ?: ""
                    // INVISIBLE rather than GONE keeps the empty slot's weight, so a lone last
                    // item stays half width.
                    visibility = if (goods != null) VISIBLE else INVISIBLE

                    if (goods != null) {
                        // 预先选中与 selectedCode 相同的商品

                        if (selectedCode != null && goods.code == selectedCode!!) {
                            selectItem(this, goods)

                            isEnabled = false
                        } else {
                            setOnClickListener {
                                selectItem(this, goods)
                            }
                        }

                    }

                }

                rowLayout.addView(textView)
                textViews.add(textView)

                // True only in the empty trailing slot of an odd list; there, one more invisible
                // cell is appended to that row and to textViews.
                if (goodsList.size % 2 != 0 && j == 1 && index >= goodsList.size) {
                    val invisibleTextView = createTextView().apply {
                        visibility = INVISIBLE
                    }
                    rowLayout.addView(invisibleTextView)
                    textViews.add(invisibleTextView)
                }
            }
        }


        // A single item is selected automatically, which also invokes the listener.
        if (goodsList.size == 1){
            val textView = textViews.firstOrNull()
            textView?.let { selectItem(it, goodsList[0]) }
        }

    }

    /**
     * Only stores the code; existing cells are not restyled until the next setItems.
     */
    fun setSelectedCode(code :String?){
        selectedCode  = code
    }
}
