/*
 * Base bottom sheet fragment that applies a shared dialog style and reports page start and close
 * to StatisticsUtil on resume and pause. In onStart it finds the material sheet container, expands
 * it and can stretch it to full screen. Subclasses tune it by overriding
 * isCancelOnTouchOutSideAble, isDarkModel and getStatisticPageId. The full-screen flag is read
 * only in onStart, so enableFullScreen must be called before the dialog starts. It also passes
 * fragment result wiring to FragmentUtils, keyed by default on the concrete class's simple name.
 */
package com.allarel.dawn.aigc.base.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.allarel.dawn.aigc.base.CommonResult
import com.allarel.dawn.aigc.base.common.WindowCallbackAdapter
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.base.utils.FragmentUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.setWindowStyle
import com.allarel.dawn.aigc.res.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class CommonBottomSheetDialog : BottomSheetDialogFragment(), IPageLife {
    /**
     * Set in onStart from the dialog's design_bottom_sheet view; null before onStart or when that
     * view is not found.
     */
    var bottomSheet: FrameLayout? = null
    /**
     * Built from bottomSheet in onStart and stays null when bottomSheet is null, in which case
     * setupFullScreen's behavior settings are skipped.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Read only in onStart, so calling enableFullScreen after the dialog has started has no effect
     * until the next onStart.
     */
    private var isFullScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.allarel.dawn.aigc.base.R.style.GaiCommonDialogBg70)
    }

    override fun onPageClose() {
        StatisticsUtil.onPageClose(this)
    }

    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_NONE

    override fun onPageStart() {
        StatisticsUtil.onPageStart(this)
    }

    /**
     * Pause and resume pair the statistics close and start calls, so each time the dialog returns
     * to the foreground a new page start is reported.
     */
    override fun onPause() {
        super.onPause()
        onPageClose()
    }

    override fun onResume() {
        super.onResume()
        onPageStart()
        // The window style is applied again on every resume, using the subclass's isDarkModel
        // answer.
        setWindowStyle(dialog?.window, isDarkModel())
    }

    override fun onStart() {
        super.onStart()
        // The cast holds only while the dialog comes from BottomSheetDialogFragment's default
        // dialog creation; a subclass that returns another dialog type would fail here.
        val dialogTmp = dialog as BottomSheetDialog
        WindowCallbackAdapter.wrapWindow(dialogTmp.window)
        bottomSheet =
            dialogTmp.delegate.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            behavior = BottomSheetBehavior.from(it)
            // Expanding on every start means the sheet opens fully rather than at its peek height.
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            if (isFullScreen) {
                setupFullScreen(it, dialogTmp)
            }
        }
        dialogTmp.setCanceledOnTouchOutside(isCancelOnTouchOutSideAble())
        // One flag controls both outside-touch and general cancel, so a sheet that ignores outside
        // taps also cannot be cancelled by the back key.
        dialogTmp.setCancelable(isCancelOnTouchOutSideAble())
        if (!isCancelOnTouchOutSideAble()) {
            // Returning true for the back key's ACTION_UP consumes it; other keys and ACTION_DOWN
            // return false and get default handling.
            dialogTmp.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
                keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
            }
        }
    }

    open fun isCancelOnTouchOutSideAble(): Boolean {
        return true;
    }

    open fun isDarkModel(): Boolean {
        return false;
    }

    /**
     * The window is made match-parent first, and then the sheet height, so the sheet can fill the
     * enlarged window.
     */
    private fun setupFullScreen(sheet: FrameLayout, dialog: BottomSheetDialog) {
        val window = dialog.window ?: return
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        sheet.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning the same params object makes the view apply the new height.
            sheet.layoutParams = this
        }
        behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // A peekHeight of 0 together with skipCollapsed means a downward drag from expanded
            // does not stop at a collapsed state.
            peekHeight = 0
            skipCollapsed = true
        }
    }

    /**
     * 设置是否全屏
     */
    open fun enableFullScreen(enable: Boolean = true) {
        isFullScreen = enable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * get countPage param
     */
    override fun getCustomPageParam(): MutableMap<String, String>? {
        return null
    }

    /**
     * The reified T keeps the result type for the callback. The request defaults to the concrete
     * subclass name, so a matching setFragmentResult call must use that same key.
     */
    inline fun <reified T> setFragmentCallback(
        request: String = javaClass.simpleName,
        crossinline resultBlock: (CommonResult<T>) -> Unit,
    ) {
        FragmentUtils.setFragmentCallback(this, request, resultBlock)
    }

    open fun getNavigationBarColor() = getColor(R.color.color_19191D)

    /**
     * Sends data under request to the given fragment through FragmentUtils; data may be null.
     */
    fun <T> setFragmentResult(fragment: Fragment, request: String, data: T? = null) {
        Logger.d("BaseDialogFragment", "setFragmentCallback,request=$request")
        FragmentUtils.setFragmentResult(fragment, request, data)
    }
}
