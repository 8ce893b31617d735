/*
 * Shows a centered dialog where the user types a rewrite instruction of up to 200 characters, then
 * sends it to the activity-scoped AiEditViewModel. Sending hides the keyboard, writes the trimmed
 * text into the shared param, shows a loading dialog, passes a label to the view model's click,
 * and calls msgReWrite. While the dialog is open, a coroutine in the fragment's view lifecycle
 * scope collects reWriteState through ReWriteStateCollector, which calls onReWriteRet. Closing the
 * dialog cancels that coroutine. showReWriteDialog must run first, because onSendClick and
 * onReWriteRet use the lateinit dialog.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.entity.AiRewiteParam
import com.allarel.dawn.aigc.aiedit.entity.ReWriteState
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.vm.AiEditViewModel
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.dialog.WhiteLoadingDialog
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.safeShow
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.showToastCenter
import kotlinx.coroutines.launch

class AiEditReWriteDialog(
    private val context: Fragment,
    private val aiRoleId: AiRoleId,
    private val param: AiRewiteParam,
) {
    private var vm: AiEditViewModel? = null
    /**
     * Read at construction, and viewLifecycleOwner throws while the fragment has no view, so build
     * this class only while the fragment's view exists; collection also stops when that view is
     * destroyed.
     */
    private val scope = context.viewLifecycleOwner.lifecycleScope
    lateinit var dialog: Dialog

    private var whiteLoadingDialog: WhiteLoadingDialog? = null
    /**
     * Returns null when the fragment is not attached to a context, and callers then skip the
     * loading dialog.
     */
    private fun createWhiteLoadingDialog(): WhiteLoadingDialog? {
        return context.context?.let {
            WhiteLoadingDialog(
                it,
                BaseR.layout.dialog_black_bac_loading,
                true,
                getString(BaseR.string.please_wait_later),
                -1f,
            )
        }
    }

    /**
     * Scoped to the activity, so this dialog and its host share one view model instance. It is
     * null when detached, and every vm call then does nothing.
     */
    private fun getVm() = context.activity?.let {
        ViewModelProvider(it)[AiEditViewModel::class.java]
    }

    /**
     * Creates the loading dialog lazily and reuses it; a null result is retried on the next call.
     */
    private fun getWhiteLoadingDialog(): WhiteLoadingDialog? {
        if (whiteLoadingDialog == null) {
            whiteLoadingDialog = createWhiteLoadingDialog()
        }
        return whiteLoadingDialog
    }

    //重写好数据回来了
    internal fun onReWriteRet(state: ReWriteState) {
        // Loading is hidden whatever the outcome.
        getWhiteLoadingDialog()?.dismiss()
        when(state) {
            is ReWriteState.Error -> {
                showToast(state.error.toString())
            }
            is ReWriteState.Succeed -> {
                // Only success closes the dialog. On error the input stays open so the user can
                // edit it and send again.
                dialog.safeDismiss()
            }
        }
    }

    //点击发送按钮
    private fun onSendClick(cmd: String) {
        KeyboardUtils.hideSoftInput(dialog.window)
        // param is the object passed in at construction; it is changed in place and then sent
        // whole to msgReWrite.
        param.cmd = cmd
        getWhiteLoadingDialog()?.showDialog()

        // The label follows reWriteType; for example, type 3 with isPartReWrite false gives
        // "重写故事".
        if (param.reWriteType==1){
            getVm()?.click(aiRoleId, "重写灵感")
        }else if (param.reWriteType==2){
            getVm()?.click(aiRoleId, "重写故事设定")
        }else {
            if (param.isPartReWrite) {
                getVm()?.click(aiRoleId, "长按重写")
            } else {
                getVm()?.click(aiRoleId, "重写故事")
            }
        }
        // The reply does not come back here; it arrives later through reWriteState and
        // onReWriteRet.
        getVm()?.msgReWrite(aiRoleId, param)
    }

    fun showReWriteDialog() {
        // If the fragment is detached, this returns before any dialog is built.
        val context = context.context ?: return
        dialog = Dialog(context, BaseR.style.dialog_bottom_full)
        // Neither an outside tap nor back closes it; only the left button or a successful rewrite
        // does.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.window

        val title: String
        val label: String
        val hint: String

        // Texts are chosen by reWriteType, then businessType. For example, type 2 with
        // businessType 3 uses the Bounty_AnswerQuestion_Rewrite_Set strings, and any type other
        // than 1–3 uses the story strings.
        when (param.reWriteType) {
            1 -> {
                if (aiRoleId.businessType == 2) {
                    title = getString(BaseR.string.Bounty_release_Rewrite_150)
                    label = getString(BaseR.string.Bounty_release_Rewrite_Text1_150)
                    hint = getString(BaseR.string.Bounty_release_Rewrite_Text2_150)
                } else if (aiRoleId.businessType == 3) {
                    title = getString(BaseR.string.Creative_Workshop_Style_Rewrite_presume_150)
                    label = getString(BaseR.string.Creative_Workshop_Style_Rewrite_presume_Text1_150)
                    hint = getString(BaseR.string.Creative_Workshop_Style_Rewrite_presume_Text2_150)
                } else {
                    title = getString(BaseR.string.Creative_Workshop_Inspiration_Rewrite_150)
                    label = getString(BaseR.string.Creative_Workshop_Inspiration_Rewrite_Text1_150)
                    hint = getString(BaseR.string.Creative_Workshop_Inspiration_Rewrite_Text2_150)
                }
            }

            2 -> {
                if (aiRoleId.businessType == 3) {
                    title = getString(BaseR.string.Bounty_AnswerQuestion_Rewrite_Set_150)
                    label = getString(BaseR.string.Bounty_AnswerQuestion_Rewrite_Set_Text1_150)
                    hint = getString(BaseR.string.Bounty_AnswerQuestion_Rewrite_Set_Text2_150)
                }  else {
                    title = getString(BaseR.string.Creative_Workshop_Style_Rewrite_presume_150)
                    label = getString(BaseR.string.Creative_Workshop_Style_Rewrite_presume_Text1_150)
                    hint = getString(BaseR.string.Creative_Workshop_Style_Rewrite_presume_Text2_150)
                }
            }

            3 -> {
                if (aiRoleId.businessType == 3) {
                    title = getString(BaseR.string.Bounty_AnswerQuestion_CreateStory_Rewrite_150)
                    label = getString(BaseR.string.Bounty_AnswerQuestion_CreateStory_Rewrite_Text1_150)
                    hint = getString(BaseR.string.Bounty_AnswerQuestion_CreateStory_Rewrite_Text2_150)
                } else {
                    title = getString(BaseR.string.Creative_Workshop_Story_Rewrite_150)
                    label = getString(BaseR.string.Creative_Workshop_Style_Rewrite_presume_Text1_150)
                    hint = getString(BaseR.string.Creative_Workshop_Style_Rewrite_presume_Text2_150)
                }
            }

            else -> {
                title = getString(BaseR.string.Creative_Workshop_Story_Rewrite_150)
                label = getString(BaseR.string.Creative_Workshop_Story_Text1_150)
                hint = getString(BaseR.string.Creative_Workshop_Story_Text2_150)
            }
        }

        val view = View.inflate(context, R.layout.dialog_aiedit_chat_re_write, null)
        view.findViewById<TextView>(R.id.title).text = title
        view.findViewById<TextView>(R.id.label).text = label
        val text = view.findViewById<EditText>(R.id.edReWrite)
        text.hint = hint
        val left = view.findViewById<TextView>(R.id.te_left)
        val right = view.findViewById<TextView>(R.id.te_right)
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Pasting 250 characters keeps the first 200, moves the cursor to the end and
                // shows a toast. The setText call runs this listener again, but the length is then
                // 200, so it stops.
                if (s!!.length > 200) {
                    text.setText(s.toString().substring(0, 200))
                    text.setSelection(200)
                    this@AiEditReWriteDialog.context.run {
                        showToastCenter(
                            getString(BaseR.string.GAIInfra_MaxLengthTextField_textField, "200")
                        )
                    }
                }

            }

        })
        left.debounceClick {
            dialog.safeDismiss()
        }
        right.debounceClick {
            onSendClick(text.text.toString().trim())
        }
        window?.setContentView(view)
        window?.setDimAmount(0.70f)
        window?.setGravity(Gravity.CENTER)
        // Width is the screen width minus 96.getDp(), with height following the content.
        window?.setLayout(
            ScreenUtil.getScreenWidth(AppUtil.context) - 96.getDp(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Collection starts before the dialog is shown, so it is in place before any send. If the
        // view model is null, the coroutine ends at once.
        val job0 = scope.launch {
            getVm()?.reWriteState?.collect(ReWriteStateCollector(
                this@AiEditReWriteDialog
            ))
        }
        // Cancelling on close keeps later states from reaching a dismissed dialog and stops
        // collectors from piling up over repeated shows.
        dialog.setOnDismissListener {
            job0.cancel()
        }
        dialog.safeShow()
    }
}
