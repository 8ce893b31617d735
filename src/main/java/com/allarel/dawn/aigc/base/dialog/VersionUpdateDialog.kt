/*
 * Builds a centered update prompt with a scrollable message and two buttons, and passes button
 * taps to a listener. showVersionUpdateDialog makes a new Dialog on every call, stores it in
 * dialog and returns it without showing it, so the caller must show it. isDialogShow reads that
 * stored instance. The listener is looked up at tap time, so it can be set before or after the
 * dialog is built.
 */
package com.allarel.dawn.aigc.base.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.widget.MaxHeightScrollView

class VersionUpdateDialog {
    lateinit var dialog: Dialog
    private var dialogClickListener: DialogClickListener? = null

    /**
     * Returns false until showVersionUpdateDialog has run once, because reading an uninitialized
     * lateinit field would throw.
     */
    val isDialogShow: Boolean
        get() = if (!this::dialog.isInitialized) {
            false
        } else dialog.isShowing

    interface DialogClickListener {
        fun onLeftClick()
        fun onRightClick()
    }

    fun setDialogClickListener(dialogClickListener: DialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    /**
     * @param isCancel 是否可以关闭
     */
    fun showVersionUpdateDialog(
        context: Context?,
        title: String = "",
        centerStr: String,
        isCancel: Boolean
    ): Dialog {
        // context must be non-null, or the !! throws. Back presses and outside taps never close
        // this dialog, whatever isCancel is; isCancel only hides the left button.
        dialog = Dialog(context!!, R.style.dialog_bottom_full_nobg)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setGravity(Gravity.CENTER)
        val view = View.inflate(context, R.layout.dialog_version_update, null)
        val teTitle = view.findViewById<TextView>(R.id.te_title)
        val teCenter = view.findViewById<TextView>(R.id.te_center)
        val teLeft = view.findViewById<TextView>(R.id.te_left)
        val tvRight = view.findViewById<TextView>(R.id.te_right)
        val scrollView: MaxHeightScrollView = view.findViewById(R.id.ms_view)

        if (!isCancel)
            teLeft.visibility = View.GONE

        //限制内容区域的最大高度，防止内容过多超出弹框大小
        scrollView.setMaxHeight(ScreenUtil.dpToPx(context, 170f))
        // An empty title keeps whatever text the layout defines for te_title.
        if (title.isNotEmpty()) {
            teTitle.text = title
        }
        teCenter.text = centerStr
        // Neither button dismisses the dialog here. Closing it is up to the listener, and with no
        // listener a tap does nothing.
        teLeft.doubleClick {
            dialogClickListener?.onLeftClick()
        }
        tvRight.doubleClick {
            dialogClickListener?.onRightClick()
        }

        window?.setContentView(view)
        window?.setLayout(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // 用来控制对话框的后面那一层不透明度的
        window?.setDimAmount(0.7f)
        return dialog
    }

}
