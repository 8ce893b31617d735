/*
 * Anchored popup menu offering delete, rename and edit for one ToneInfo, forwarding the choice to
 * the hosting TtsToneActivity. show reads the ToneInfo from the anchor's tag and stores it on the
 * popup root's tag. Each action handler dismisses the popup, reads that tag back and calls the
 * matching host method. The popup is right-aligned with the anchor and placed 8dp below the
 * anchor's top screen coordinate.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.scene.chat.databinding.GaiTtsTonePopBinding
import com.allarel.dawn.aigc.scene.chat.http.ToneInfo

class ToneCustPop(private val host: TtsToneActivity) {
    private val binding: GaiTtsTonePopBinding =
        GaiTtsTonePopBinding.inflate(LayoutInflater.from(AppUtil.context), null, false)
    /**
     * The final false makes the window non-focusable.
     */
    private val popupWindow: PopupWindow = PopupWindow(
        binding.root, WRAP_CONTENT, WRAP_CONTENT, false
    )
    /**
     * Reused buffer for getLocationOnScreen, holding x at index 0 and y at index 1.
     */
    private val location = IntArray(2)

    /**
     * 触发区域未点击应该消失
     */
    init {
        popupWindow.isOutsideTouchable = true
        // Disabling clipping lets the popup extend past the screen edges, for example when the
        // computed x is negative.
        popupWindow.isClippingEnabled = false
        // If the root tag holds no ToneInfo, the popup still closes but the host is not called.
        binding.deleteArea.doubleClick {
            popupWindow.dismiss()
            val selectItem = binding.root.tag as? ToneInfo
            if (selectItem != null) {
                host.delete(selectItem)
            }
        }
        binding.renameArea.doubleClick {
            popupWindow.dismiss()
            val selectItem = binding.root.tag as? ToneInfo
            if (selectItem != null) {
                host.rename(selectItem)
            }
        }
        binding.editArea.doubleClick {
            popupWindow.dismiss()
            val selectItem = binding.root.tag as? ToneInfo
            if (selectItem != null) {
                host.edit(selectItem)
            }
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun show(anchor: View) {
        // A detached anchor has no window to show the popup against.
        if (!anchor.isAttachedToWindow) {
            return
        }
        // Closes any popup already showing before it is placed again.
        popupWindow.dismiss()

        // 获取 anchor 的屏幕坐标
        anchor.getLocationOnScreen(location)
        val selectItem = anchor.tag as? ToneInfo
        // The earlier dismiss still applies, so an anchor without a ToneInfo leaves nothing shown.
        if (selectItem == null) {
            return
        }
        // This tag is the only link between show and the action handlers.
        binding.root.tag = selectItem
        // 先测量 PopupWindow 的宽高
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // 计算 PopupWindow 的最终位置
        val x = location[0] - binding.root.measuredWidth + anchor.width
        val y = location[1] + 8.dp // 在 anchor 下方显示
        // 显示 PopupWindow
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }
}
