/*
 * Builds a full-width, non-cancelable loading overlay with a Lottie animation and an optional tip
 * line, all inside the constructor. It then offers show, dismiss and state checks, each guarded
 * against a null dialog. The Dialog is created once and reused, so showDialog and dismiss can be
 * called many times. Each real show restarts the animation through the show listener.
 */
package com.allarel.dawn.aigc.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.safeShow

class WhiteLoadingDialog(
    context: Context?,
    var layout: Int,
    var isShowTip: Boolean?,
    var tip: String?,
    val dimen: Float = 0f
) {
    var context: Context? = null
    var dialog: Dialog? = null
    var loadingView: View? = null
    var animationView: LottieAnimationView? = null
    var teTip: TextView? = null

    init {
        this.context = context
        // context must be non-null, or the !! throws. Views missing from the given layout stay
        // null, and the null-safe calls below skip them.
        dialog = Dialog(context!!, R.style.dialog_bottom_full)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        val window = dialog!!.window
        window!!.setGravity(Gravity.CENTER)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // FLAG_NOT_FOCUSABLE keeps input focus and key events with the window behind, so an open
        // keyboard stays with that window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // The default of 0 turns dimming off. A negative dimen skips the call and keeps the
        // theme's dim.
        if (dimen >= 0) window.setDimAmount(dimen)
        val view = View.inflate(context, layout, null)
        loadingView = view.findViewById(R.id.line_loading)
        animationView = view.findViewById(R.id.animation_view)
        teTip = view.findViewById(R.id.te_tip)
        if (isShowTip == true) {
            teTip?.visibility = View.VISIBLE
            teTip?.text = tip
        } else {
            teTip?.visibility = View.GONE
        }
        dialog?.let {
            val mDialog = it
            mDialog.setOnShowListener(DialogInterface.OnShowListener {
                animationView?.let {
                    it.playAnimation()
                }
            })
        }
        window.setContentView(view)
        val attributes = window.attributes
        attributes!!.width = WindowManager.LayoutParams.MATCH_PARENT
        // Height is the screen height minus the status bar minus 10 px. For example, 2400 − 80 −
        // 10 = 2310 px.
        attributes.height = (ScreenUtil.getScreenHeight(context) - ScreenUtil.getStatusBarHeight(context) - 5 * 2)
        window.setLayout(attributes.width, attributes.height)
    }

    fun dismiss() {
        dialog?.let {
            if (it.isShowing)
                safeDismiss(it)
        }
    }

    /**
     * False when there is no dialog; otherwise it mirrors Dialog.isShowing.
     */
    val isShowing: Boolean
        get() = dialog?.let {
            if (it.isShowing) true else false
        } ?: kotlin.run {
            false
        }

    /**
     * The isShowing check makes repeated calls harmless. Only a real show fires the listener that
     * replays the animation.
     */
    fun showDialog() {
        dialog?.let {
            if (!it.isShowing)
                it.safeShow()
        }
    }

}
