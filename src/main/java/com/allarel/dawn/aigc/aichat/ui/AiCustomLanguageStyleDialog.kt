/*
 * Builds and shows a full-screen dialog with two text inputs and passes both trimmed texts to
 * resultBlock when send is tapped. With a null context nothing is shown. Send hides the keyboard
 * first, then dismisses and reports only when both fields are non-empty. Cancel dismisses without
 * calling resultBlock.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.safeShow
import com.allarel.dawn.aigc.base.widget.InputNumEdit

class AiCustomLanguageStyleDialog(
    private val context: Context? = null,
    val resultBlock: ((styleName: String, simpleTxt:String) -> Unit)
) {

    /**
     * Assigned on each show call, so onSendClick always acts on the most recently created dialog;
     * it cannot be reached before the first show.
     */
    lateinit var dialog: Dialog
    /**
     * 判断上传
     */
    private fun onSendClick(styleName: String?, simpleTxt:String?) {
        KeyboardUtils.hideSoftInput(dialog.window)
       // Example: a style field of only spaces is trimmed to "" at the call site, so this returns
       // early and the dialog stays open.
       if (styleName.isNullOrEmpty() || styleName == "" || simpleTxt.isNullOrEmpty() || simpleTxt == "") return
            dialog.safeDismiss()
            resultBlock.invoke(styleName, simpleTxt)

    }

    fun showCustomLanguageStyleDialog() {
        val context = context ?: return
        dialog = Dialog(context, R.style.dialog_bottom_full)
        // Neither outside touches nor the back key close it, so the only exits are cancel and a
        // successful send.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.window
        val mIvClose = View.inflate(context, com.allarel.dawn.aigc.aichat.R.layout.dialog_custom_language_style, null)
        /**
         * 左边
         */
        val mTvLeft = mIvClose.findViewById<TextView>(com.allarel.dawn.aigc.aichat.R.id.te_left)
        /**
         * 右边
         */
        val mTvRight = mIvClose.findViewById<TextView>(com.allarel.dawn.aigc.aichat.R.id.te_right)

        val edStyle =  mIvClose.findViewById<InputNumEdit>(com.allarel.dawn.aigc.aichat.R.id.edStyle)
        val edSimpleTxt =  mIvClose.findViewById<InputNumEdit>(com.allarel.dawn.aigc.aichat.R.id.edSimpleTxt)
        //取消
        mTvLeft.debounceClick {
            dialog.safeDismiss()
        }
        // 发送
        mTvRight.debounceClick {
            onSendClick(edStyle.editView.text.toString().trim(),edSimpleTxt.editView.text.toString().trim())
        }
        window?.setContentView(mIvClose)
        window?.setDimAmount(0.7f)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.safeShow()
    }
}
