/*
 * A bottom sheet dialog fragment that opens fully expanded at the height returned by getHeight,
 * which by default is the full display height. onCreate sets the MyDialog style. onStart finds the
 * Material sheet container, gives it that height as both its layout height and its peek height,
 * and expands it. It keeps the sheet and its behavior in public fields so subclasses can use them.
 */
package com.allarel.dawn.aigc.base.dialog

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.allarel.dawn.aigc.base.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomTranSheetDialog : BottomSheetDialogFragment() {

    var bottomSheet: FrameLayout? = null
    var behavior: BottomSheetBehavior<FrameLayout>? = null

    open fun getHeight():Int {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        return displayMetrics.heightPixels
    }

    /**
     * Rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialog)
        setCancelable(true)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog?
        bottomSheet = dialog!!.delegate.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val layoutParams = bottomSheet!!.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = getHeight()
            bottomSheet!!.layoutParams = layoutParams
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            // The peek height equals the sheet height, so the collapsed position is the same as
            // the fully expanded one.
            behavior?.peekHeight = getHeight()
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
