/*
 * Shows a popup menu beside a clone-config item, with delete and edit actions that call back into
 * the hosting TtsCloneSetActivity. show copies the CloneConfig from the anchor's tag onto the
 * popup root's tag, and the click handlers read it back from there.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.scene.chat.databinding.GaiTtsToneSetPopBinding
import com.allarel.dawn.aigc.scene.chat.http.CloneConfig

class ToneClonePop(
    private val host:TtsCloneSetActivity,
) {

    private val binding:GaiTtsToneSetPopBinding = GaiTtsToneSetPopBinding.inflate(LayoutInflater.from(AppUtil.context),null,false)
    /**
     * Outside taps dismiss it, and clipping is off so it can extend past the screen edges.
     */
    private val popupWindow = PopupWindow(binding.root,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,false).apply {
        isOutsideTouchable = true
        isClippingEnabled = false
    }
    private val location = IntArray(2)

    init {
        // Each action dismisses first, then calls the host only if the root tag holds a
        // CloneConfig.
        binding.deleteArea.doubleClick {
            popupWindow.dismiss()
            val item = binding.root.tag as? CloneConfig
            item?.let { host.delete(it) }
        }
        binding.editArea.doubleClick {
            popupWindow.dismiss()
            val item = binding.root.tag as? CloneConfig
            item?.let { host.reset(it,false) }
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun show(anchor:View) {
        try {
            if (anchor.isAttachedToWindow) {
                // Closes any showing instance so it reopens at the new anchor; an anchor whose tag
                // is not a CloneConfig shows nothing.
                popupWindow.dismiss()
                anchor.getLocationOnScreen(location)
                val item = anchor.tag as? CloneConfig
                if (item != null) {
                    binding.root.tag = item
                    // An unconstrained measure gives the popup's natural width before it is shown,
                    // which the x offset needs.
                    binding.root.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED)
                    val mw = binding.root.measuredWidth
                    // Right-align the popup with the anchor, slightly below its top edge
                    val xPos = location[0] - mw + anchor.width
                    val yPos = location[1] + 10.getDp()
                    popupWindow.showAtLocation(anchor,Gravity.NO_GRAVITY,xPos,yPos)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
