/*
 * A RecyclerView grid of wallet goods backed by WalletGoodsAdapter, spaced by GoodsDecor, that
 * grows its own height to show every row instead of scrolling. Callers wire clicks through
 * setItemClick and feed items through updateData. A GridLayoutManager must be set before
 * updateData runs, because the height step casts to it.
 */
package com.allarel.dawn.aigc.wallet.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.recyclerview.ItemClickAdapter
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.wallet.adapter.WalletGoodsAdapter
import kotlin.math.ceil

private const val TAG = "CoinListView"

class CoinListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val coinAdapter = WalletGoodsAdapter()

    init {
        adapter = coinAdapter
        overScrollMode = OVER_SCROLL_NEVER
        addItemDecoration(GoodsDecor())
    }

    fun setItemClick(itemClickAdapter: ItemClickAdapter) {
        coinAdapter.itemClickListener = itemClickAdapter
    }

    fun updateData(list: List<GoodInfo>) {
        Logger.d(TAG, "updateData: $this")
        coinAdapter.updateDatas(list, true)
        val view = this
        // Posting defers the sizing until after the new items are laid out, so the first child has
        // a measured height.
        view.post {
            // Size the list to fit all rows, using the first child's height and the row spacing
            val layoutManager = view.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount
            // With no child, as with an empty list, the height is left unchanged.
            val firstView = view.getChildAt(0) ?: return@post
            val itemHeight = firstView.measuredHeight
            // Rounds up so a partial last row counts; for example, 5 items over 2 spans gives 3
            // rows.
            val rowCount = ceil(view.coinAdapter.itemCount.toDouble() / spanCount).toInt()
            // Spacing appears only between rows, so 3 rows add 2 gaps of goodsRowSpace.
            val spaceHeight = goodsRowSpace * (rowCount - 1)
            val layoutParams = view.layoutParams
            // Every row is taken to be as tall as the first child.
            layoutParams.height = itemHeight * rowCount + spaceHeight
            view.layoutParams = layoutParams
        }
    }
}
