/*
 * Shows two kinds of anchored popups: a delete bubble with an arrow that points at a touch
 * position, and a list picker. showRecyclerViewDeletePop finds a RecyclerView item's screen
 * position, picks whether the bubble opens below or above it, and hands off to
 * showDeletePopupWindow. The delete bubble is stored in the shared popupWindow field, so opening a
 * new one first closes the previous one. showListPop creates an independent popup on each call and
 * never touches that field.
 */
package com.allarel.dawn.aigc.base.pop

import android.graphics.Rect
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.CommonPopListBinding
import com.allarel.dawn.aigc.base.recyclerview.CommonAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.recyclerview.ItemClickAdapter
import com.allarel.dawn.aigc.base.utilcode.util.ConvertUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.ScreenUtil

import kotlin.math.max
import kotlin.math.min

object PopUtils {

    /**
     * Within this object, only showDeletePopupWindow and its dismiss listener write this field, so
     * it tracks at most one delete bubble at a time.
     */
    var popupWindow: PopupWindow?=null

    /**
     * touchX and y are screen coordinates. With isUp the bubble's top sits 20px above y and it
     * extends downward; otherwise its bottom sits 20px below y and it extends upward. deleteBlock
     * returns true to close the bubble.
     */
    fun showDeletePopupWindow(
        anchorView: View,
        touchX: Float,
        y: Float,
        isUp: Boolean,
        position: Int,
        deleteBlock: (PopupWindow, Int) -> Boolean
    ) {
        // Dismissing here runs the old window's dismiss listener, which clears the field because
        // it still holds that window.
        popupWindow?.apply {
            if (isShowing) {
                popupWindow?.dismiss()
            }
        }

        val inflater = LayoutInflater.from(anchorView.context)
        // 加载弹出窗口的布局
        val popupView: View = if (isUp) {
            inflater.inflate(R.layout.popup_up_layout, null)
        } else {
            inflater.inflate(R.layout.popup_down_layout, null)
        }
        val popupWindow = PopupWindow(
            popupView,
            WRAP_CONTENT,
            WRAP_CONTENT,
            true
        )
        this.popupWindow=popupWindow
        // Closes the bubble if the anchor leaves its window, so the popup does not outlive the
        // view it was shown over.
        val detachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                popupWindow.dismiss()
            }
        }
        anchorView.addOnAttachStateChangeListener(detachListener)
        // Removing the listener drops the anchor's reference to this popup. The identity check
        // stops a late dismissal of an older bubble from clearing a newer one stored in the field.
        popupWindow.setOnDismissListener {
            anchorView.removeOnAttachStateChangeListener(detachListener)
            if (this.popupWindow === popupWindow) {
                this.popupWindow = null
            }
        }
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val anchorRect = Rect(
            location[0], location[1],
            location[0] + anchorView.width, location[1] + anchorView.height
        )

        // 测量 PopupWindow 的内容尺寸
        popupView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // Measured with UNSPECIFIED specs, so these are the content's natural size before it is
        // shown, which the position maths below needs.
        val popupWidth = popupView.measuredWidth
        val popupHeight = popupView.measuredHeight

        // 计算 PopupWindow 的位置
        var xPos = touchX.toInt() - popupWidth / 2
        // Example with y=1000 and popupHeight=300: up gives top 980; down gives 1000-300+20=720,
        // so the bottom lands at 1020.
        val yPos = if (isUp) {
            y.toInt() - 20
        } else {
            y.toInt() - popupHeight + 20
        }

        // 设置 PopupWindow 属性
        popupWindow.isFocusable = true // 可以获取焦点
        popupWindow.isOutsideTouchable = true // 可以点击外部关闭
        popupWindow.update()

        // 显示 PopupWindow
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xPos, yPos)

        // 设置按钮的点击事件
        val deleteButton: View = popupView.findViewById(R.id.tv_de)
        // The bubble stays open when deleteBlock returns false; the caller still holds the window
        // it was passed and can dismiss it later.
        deleteButton.doubleClick {
            if (deleteBlock(popupWindow, position)) {
                popupWindow.dismiss()
            }
        }

        val arrow = popupView.findViewById<ImageView>(R.id.arrow)
        val arrowParams = arrow.layoutParams as LinearLayout.LayoutParams
        // Deferred with post so it runs after the arrow has been laid out. The arrow's left margin
        // is measured from the bubble's left edge, and the branches choose where it points. Near
        // the left edge, the margin is touchX minus getDp(50), but never less than getDp(25). Near
        // the right edge, the bubble is treated as starting at screenWidth - popupWidth, and the
        // margin is capped at popupWidth - getDp(25). Example: with popupWidth 400 and touchX 100,
        // the first branch applies and gives max(100 - getDp(50), getDp(25)).
        arrow.post {
            val marginDefault = 50//默认边距
            val marginMin = 25//最小边距
            val screenWidth = ScreenUtil.getScreenWidth(anchorView.context)
            Log.w("PopUtils","screenWidth="+screenWidth+",touchX="+touchX+",xPos="+xPos+",arrow.width="+arrow.width+",popWidth="+popupWidth)
            when {
                touchX < popupWidth / 2 -> {
                    arrowParams.leftMargin = max(touchX.toInt() - getDp(marginDefault), getDp(marginMin))
                }
                touchX > screenWidth - (popupWidth / 2) -> {
                    arrowParams.leftMargin = min(touchX.toInt() - (screenWidth - popupWidth)  - getDp(marginDefault), popupWidth - getDp(marginMin))
                }
                else -> {
                    // When the touch is away from both edges, the bubble is centred on touchX, so
                    // the arrow is placed near the middle.
                    arrowParams.leftMargin = (popupWidth / 2) - getDp(marginMin)
                }
            }
            arrow.layoutParams = arrowParams
        }

    }

    /**
     * Items are stored as Any in CommonAdapter and cast back to T. An item is compared with select
     * using ==, and matching items get the theme colour. The dismiss callback runs on every close,
     * whether the user picks an item or taps outside.
     */
    fun <T> showListPop(
        anchorView: View,
        data: List<T>,
        select: T? = null,
        dismiss: (()->Unit)? = null,
        convert: ((T)->String)={it.toString()},
        click: ((T) -> Unit)
    ) {
        val popBinding = CommonPopListBinding.inflate(LayoutInflater.from(anchorView.context))
        val popupWindow = PopupWindow(popBinding.root, WRAP_CONTENT, WRAP_CONTENT, true)
        val anchorLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorLocation) // 获取 anchor view 在屏幕上的位置
        val anchorRect = Rect(
            anchorLocation[0], anchorLocation[1],
            anchorLocation[0] + anchorView.width, anchorLocation[1] + anchorView.height
        )

        val adapter = object : CommonAdapter<Any>() {
            override fun getLayoutId(): Int {
                return R.layout.common_pop_list_item
            }
            override fun doBindViewHolder(mData: Any, position: Int, holder: CommonHolder<Any>) {
                super.doBindViewHolder(mData, position, holder)
                val textView = holder.getTextView(R.id.value)
                textView.text = convert(mData as T)
                // 选中项使用主题色
                if (mData == select) {
                    textView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.main_theme_color))
                } else {
                    textView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_DCDCDC))
                }
            }
        }
        adapter.updateDatas(data as List<Any>)
        adapter.itemClickListener = object : ItemClickAdapter() {
            override fun onItemClick(position: Int) {
                super.onItemClick(position)
                // If the adapter returns null for the position, nothing happens and the popup
                // stays open. Otherwise click runs before the popup is dismissed.
                adapter.getDataByPosition(position)?.let {
                    click(it as T)
                    popupWindow.dismiss()
                }
            }
        }
        popBinding.list.adapter = adapter
        popBinding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val popupWidth = popBinding.root.measuredWidth
        val popupHeight = popBinding.root.measuredHeight
        val xOffset = anchorLocation[0]
        // 设置 PopupWindow 的属性
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setOnDismissListener {
            dismiss?.invoke()
        }
        // Any Throwable from update or showAtLocation is printed and swallowed, so the call
        // returns without showing a popup.
        try {
            popupWindow.update()
            // If measuring gives a zero size, the popup is shown at the screen origin without edge
            // checks.
            if (popupWidth > 0 && popupHeight > 0) {
                popupWindow.showAtLocation(
                    anchorView,
                    Gravity.NO_GRAVITY,
                    if (anchorLocation[0] + popupWidth + getDp(8f) > ScreenUtil.getScreenWidth()) { // 确保不会超出屏幕右边界
                        ScreenUtil.getScreenWidth() - popupWidth - getDp(8f)
                    } else {
                        xOffset
                    },
                    if (anchorLocation[1] - popupHeight - getDp(8f) <= 0) { // 上方空间不足时显示在 anchor 下方
                        anchorRect.bottom + getDp(8f)
                    } else {
                        anchorLocation[1] - popupHeight - getDp(8f)
                    }
                )
            } else {
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun showRecyclerViewDeletePop(
        recyclerView: RecyclerView,
        position: Int,
        touchX: Float,
        touchY: Float,
        deleteBlock: (PopupWindow, Int) -> Boolean
    ) {
        val viewHolder =
            recyclerView.findViewHolderForAdapterPosition(position)
        // findViewHolderForAdapterPosition returns null when the item has no laid-out view, and in
        // that case nothing is shown.
        if (viewHolder != null) {
            val itemView = viewHolder.itemView
            val location = IntArray(2)
            itemView.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            Log.d(
                "PopUtils",
                "Item at position " + position + " is at: x=" + x + ", y=" + y + "----" + ConvertUtils.dp2px(
                    108f
                )
            )
            // Items whose top is within dp2px(178) of the screen top get the bubble opening
            // downward from the item's bottom edge. All other items get it opening upward from the
            // item's top edge.
            if (y<ConvertUtils.dp2px(178f)) {
                showDeletePopupWindow(
                    recyclerView,
                    touchX,
                    (y + itemView.height).toFloat(),
                    true,
                    position,
                    deleteBlock
                )
            } else {
                showDeletePopupWindow(
                    recyclerView,
                    touchX,
                    y.toFloat(),
                    false,
                    position,
                    deleteBlock
                )
            }
        } else {
            Log.d(
                "PopUtils",
                "ViewHolder for position $position is not found."
            )
        }
    }
}
