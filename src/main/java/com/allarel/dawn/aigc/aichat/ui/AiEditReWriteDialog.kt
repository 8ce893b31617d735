/*
 * Shows a centered dialog where the user types a rewrite instruction of up to 200 characters and
 * sends it through the activity-scoped AiEditViewModel. The title, label and hint come from
 * param.reWriteType and aiRoleId.businessType. Submitting stores the trimmed text in param.cmd,
 * shows a shared loading dialog, logs a click label and calls msgReWrite. A coroutine collects
 * reWriteState into onReWriteRet, which hides the loading dialog and then shows a toast for an
 * error or closes the dialog on success. Dismissing the dialog cancels that collection.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aichat.entity.AiRewiteParam
import com.allarel.dawn.aigc.aichat.entity.ReWriteState
import com.allarel.dawn.aigc.aichat.http.AiRoleId
import com.allarel.dawn.aigc.aichat.vm.AiEditViewModel
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.WhiteLoadingDialog
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.safeShow
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.showToastCenter
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import kotlinx.coroutines.launch

class AiEditReWriteDialog(
    private val context: Fragment,
    private val aiRoleId: AiRoleId,
    private val param: AiRewiteParam
) {
    /**
     * Read at construction through viewLifecycleOwner, so the fragment's view must already exist;
     * the collection launched here also stops when that view is destroyed.
     */
    private val scope: LifecycleCoroutineScope = context.viewLifecycleOwner.lifecycleScope
    /**
     * Assigned only in showReWriteDialog, so onSendClick and onReWriteRet must not run before that
     * call.
     */
    lateinit var dialog: Dialog
    private var vm: AiEditViewModel? = null

    /**
     * Built on first use and then reused, so submits and results show and hide the same instance.
     */
    private var whiteLoadingDialog: WhiteLoadingDialog? = null

    private fun createWhiteLoadingDialog(): WhiteLoadingDialog? {
        // Returns null when the fragment has no context, and callers then skip the loading
        // indicator through ?. calls.
        context.context ?: return null
        return WhiteLoadingDialog(
            context.context!!, R.layout.dialog_black_bac_loading,
            true, getString(R.string.please_wait_later), -1f
        )
    }

    private fun getVm(): AiEditViewModel? {
        val activity = context.activity ?: return null
        // Scoped to the activity, so each call returns the same AiEditViewModel instance for that
        // activity rather than a new one.
        return ViewModelProvider(activity).get(AiEditViewModel::class.java)
    }
    private fun getWhiteLoadingDialog(): WhiteLoadingDialog? {
        if (whiteLoadingDialog == null) {
            whiteLoadingDialog = createWhiteLoadingDialog()
        }
        return whiteLoadingDialog
    }

    /**
     * Called by ReWriteStateCollector for each reWriteState value. The loading dialog is hidden
     * first, so it closes on both outcomes. After an error only a toast appears, and the dialog
     * stays open for another attempt.
     */
    internal fun onReWriteRet(ret: ReWriteState) {
        getWhiteLoadingDialog()?.dismiss()
        when (ret) {
            is ReWriteState.Error -> {
                showToast(ret.error.toString())
            }
            is ReWriteState.Succeed -> {
                // Dismissing fires the listener set in showReWriteDialog, and that listener
                // cancels the state collection.
                safeDismiss(dialog)
            }
        }
    }

    /**
     * Order matters: param.cmd is set before msgReWrite reads param. The loading dialog appears
     * before the request starts.
     */
    private fun onSendClick(cmd: String) {
        KeyboardUtils.hideSoftInput(dialog.window)
        param.cmd = cmd
        getWhiteLoadingDialog()?.showDialog()
        // reWriteType 1 and 2 are checked before isPartReWrite. For example, type 2 with
        // isPartReWrite true still sends the second label, so the part-rewrite label is used only
        // for other types.
        if (param.reWriteType==1){
            getVm()?.click(aiRoleId, "重写灵感")
        }else if (param.reWriteType==2){
            getVm()?.click(aiRoleId, "重写故事设定")
        }else if (param.isPartReWrite){
            getVm()?.click(aiRoleId, "长按重写")
        }else{
            getVm()?.click(aiRoleId, "重写故事")
        }
        getVm()?.msgReWrite(aiRoleId, param)
    }

    fun showReWriteDialog() {
        // With no context the method returns early, and dialog stays unassigned.
        val context = context.context ?: return
        dialog = Dialog(
            context,
            com.allarel.dawn.aigc.base.R.style.dialog_bottom_full
        )
        // Outside taps and the back key do nothing, so the dialog closes only through the cancel
        // button or a success result.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.window
        val title:String
        val lab1: String 
        val hint: String

        // Types 1, 2 and 3 each branch again on businessType, and any other type uses the story
        // texts. For example, type 3 with businessType 2 takes the story title together with the
        // style-rewrite label and hint.
        when(param.reWriteType){
            1 -> {
                if (aiRoleId.businessType==2){
//                    悬上下载重写字数提示
                    title=getString(R.string.Bounty_release_Rewrite_150)
                    lab1=getString(R.string.Bounty_release_Rewrite_Text1_150)
                    hint=getString(R.string.Bounty_release_Rewrite_Text2_150)
                }else if (aiRoleId.businessType==3){
                    title=getString(R.string.Creative_Workshop_Style_Rewrite_presume_150)
                    lab1=getString(R.string.Creative_Workshop_Style_Rewrite_presume_Text1_150)
                    hint=getString(R.string.Creative_Workshop_Style_Rewrite_presume_Text2_150)
                }else{
//                重写故事灵感提示
                    title=getString(R.string.Creative_Workshop_Inspiration_Rewrite_150)
                    lab1=getString(R.string.Creative_Workshop_Inspiration_Rewrite_Text1_150)
                    hint=getString(R.string.Creative_Workshop_Inspiration_Rewrite_Text2_150)
                }
            }
            2 -> {
                if (aiRoleId.businessType==3){
                    title=getString(R.string.Bounty_AnswerQuestion_Rewrite_Set_150)
                    lab1=getString(R.string.Bounty_AnswerQuestion_Rewrite_Set_Text1_150)
                    hint=getString(R.string.Bounty_AnswerQuestion_Rewrite_Set_Text2_150)
                }else{
//                重写故事设定提示
                    title=getString(R.string.Creative_Workshop_Style_Rewrite_presume_150)
                    lab1=getString(R.string.Creative_Workshop_Style_Rewrite_presume_Text1_150)
                    hint=getString(R.string.Creative_Workshop_Style_Rewrite_presume_Text2_150)
                }
            }
            3 -> {
                if (aiRoleId.businessType==3){
//                    悬上创建故事重写字数提示
                    title=getString(R.string.Bounty_AnswerQuestion_CreateStory_Rewrite_150)
                    lab1=getString(R.string.Bounty_AnswerQuestion_CreateStory_Rewrite_Text1_150)
                    hint=getString(R.string.Bounty_AnswerQuestion_CreateStory_Rewrite_Text2_150)
                }else {
                    title=getString(R.string.Creative_Workshop_Story_Rewrite_150)
                    lab1=getString(R.string.Creative_Workshop_Style_Rewrite_presume_Text1_150)
                    hint=getString(R.string.Creative_Workshop_Style_Rewrite_presume_Text2_150)
                }
            }
            else -> {
//                创意工坊重写故事提示
                title=getString(R.string.Creative_Workshop_Story_Rewrite_150)
                lab1=getString(R.string.Creative_Workshop_Story_Text1_150)
                hint=getString(R.string.Creative_Workshop_Story_Text2_150)
            }
        }

        val view = View.inflate(context, com.allarel.dawn.aigc.aichat.R.layout.dialog_ai_chatbot_chat_re_write, null)
        view.findViewById<TextView>(com.allarel.dawn.aigc.aichat.R.id.title).text = title
        view.findViewById<TextView>(com.allarel.dawn.aigc.aichat.R.id.label).text = lab1
        val text: EditText = view.findViewById(com.allarel.dawn.aigc.aichat.R.id.edReWrite)
        text.hint = hint
        val tvCancel = view.findViewById<TextView>(com.allarel.dawn.aigc.aichat.R.id.te_left)
        val tvSubmit = view.findViewById<TextView>(com.allarel.dawn.aigc.aichat.R.id.te_right)
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Cap the input at 200 characters
                if (s!!.length > 200) {
                    text.setText(
                        s.toString().substring(0, 200))
                    text.setSelection(200)
                    this@AiEditReWriteDialog.context?.let {
                        showToastCenter(
                            it.getString(
                                R.string.GAIInfra_MaxLengthTextField_textField,
                                "200"
                            )
                        )
                    }
                }
            }

        })

        tvCancel.debounceClick {
            safeDismiss(dialog)
        }
        tvSubmit.debounceClick {
            // Trimmed first, so leading and trailing whitespace never reaches param.cmd.
            val txt = text.text.toString().trim()
            onSendClick(txt)
        }

        window?.setContentView(view)
        window?.setDimAmount(0.7f)
        window?.setGravity(Gravity.CENTER)
        // The width is the screen width minus getDp(96), and the height wraps the content.
        window?.setLayout(
            ScreenUtil.getScreenWidth(AppUtil.context) - getDp(96),
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // If getVm() returns null, nothing is collected and onReWriteRet never runs for this
        // dialog.
        val job= scope.launch {
            getVm()?.reWriteState?.collect(ReWriteStateCollector(this@AiEditReWriteDialog))
        }

        // Every dismissal cancels the collector, so a closed dialog stops reacting to later
        // reWriteState values.
        dialog.setOnDismissListener {
            job.cancel()
        }

        dialog.safeShow()
    }
}
