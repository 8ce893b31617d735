/*
 * Shows a gender option popup that fills the screen below an anchor view and reports the chosen
 * Gender through a callback. setData must run first: it builds one row per Gender, stores the
 * arrow ImageView and installs click handlers. show then places the popup from the anchor's bottom
 * down to the screen bottom and rotates the arrow. Any dismissal resets the arrow and calls
 * onDismiss, and resetCheck clears the row marks held in the children bindings.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.scene.square.databinding.SqSexPopBinding
import com.allarel.dawn.aigc.scene.square.databinding.SqSexPopItemBinding
import com.allarel.dawn.aigc.scene.square.http.Gender

private const val TAG = "SexTagPop"

class SexTagPop(
    private val onDismiss: () -> Unit
) {

    private val context: Context = AppUtil.context
    private val inflater = LayoutInflater.from(AppUtil.context)

    private val binding = SqSexPopBinding.inflate(inflater, null, false)
    /**
     * Focusable, so the popup takes key input such as back; the MATCH_PARENT height is replaced in
     * show.
     */
    private val popupWindow = PopupWindow(
        binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
    )

    private val location = intArrayOf(0, 0) // 用于存储视图在屏幕上的位置
    private val children = mutableListOf<SqSexPopItemBinding>()
    private var moreView: ImageView? = null

    init {
        // Lets the popup be positioned and sized without being clamped to the screen bounds.
        popupWindow.isClippingEnabled = false;
        binding.mask.debounceClick {
            popupWindow.dismiss()
        }
        // Every dismissal, whether from the mask, an item click or the system, restores the arrow
        // and notifies the owner.
        popupWindow.setOnDismissListener {
            Logger.d(TAG, "dismiss: $moreView")
            moreView?.rotation = 0f
            onDismiss()
        }
    }

    /**
     * Only the tapped row can end up marked, and all others are cleared. An unmarked defined row
     * becomes marked and reports its own Gender. A marked row is unmarked and reports
     * Gender.UNDEFINE. A row whose gender is -1 or null stays unmarked and reports itself.
     */
    private fun onItemClick(v: View, onClick: (Gender) -> Unit) {
        children.forEach {
            if (it.root == v) {
                val tag = v.tag as Gender
                val isUndefined = tag.gender == -1 || tag.gender == null
                val selected = it.selectedLabel.visibility == View.VISIBLE
                Logger.d(TAG, "onItemClick: tag=$tag,$isUndefined, $selected")
                it.selectedLabel.visibility = if (selected || isUndefined) View.GONE else View.VISIBLE
                it.nameView.isSelected = !selected && !isUndefined
                val item = if (selected) Gender.UNDEFINE else (it.root.tag as Gender)
                onClick(item)
                popupWindow.dismiss()
            } else {
                it.selectedLabel.visibility = View.GONE
                it.nameView.isSelected = false
            }
        }
    }

    /**
     * Clears all marks without calling the item callback or dismissing.
     */
    fun resetCheck() {
        children.forEach {
            it.selectedLabel.visibility = View.GONE
            it.nameView.isSelected = false
        }
    }

    /**
     * Rebuilds the rows from scratch, so repeated calls do not duplicate them; each row's tag
     * holds its Gender, which onItemClick reads back.
     */
    fun setData(list: List<Gender>, moreView: ImageView, onClick: (Gender) -> Unit) {
        this.moreView = moreView
        binding.listView.removeAllViews()
        children.clear()
        list.forEach {
            val item = SqSexPopItemBinding.inflate(inflater, binding.listView, true)
            item.nameView.text = it.desc
            item.root.tag = it
            item.root.debounceClick { v ->
                onItemClick(v, onClick)
            }
            children.add(item)
        }
    }

    fun show(anchor: View) {
        val activity = anchor.context as? Activity
        // Showing a popup needs a live, attached window, so the call is skipped for a non-Activity
        // context or a finishing or destroyed activity.
        if (activity == null || !anchor.isAttachedToWindow || activity.isFinishing || activity.isDestroyed) {
            return
        }
        try {
            anchor.getLocationOnScreen(location)
            val screenHeight = ScreenUtil.getScreenHeight(context)
            Logger.d(TAG, "show: $screenHeight, ${location[1]}, $moreView")
            // Skips when the anchor's screen top is 0 or the popup is already up, so the arrow is
            // not rotated twice.
            if (location[1] == 0 || popupWindow.isShowing) {
                return
            }
            // For example, screen 2400 with the anchor top at 600 and anchor height 100 gives a height of 1700.
            val height = screenHeight - location[1] - anchor.height
            popupWindow.dismiss()
            popupWindow.height = height
            // The popup starts at x 0 and at the anchor's bottom edge on screen.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.height)
            moreView?.rotation = 180f
        } catch (tr: Throwable) {
            tr.printStackTrace()
        }
    }
}
