/*
 * Shows a centred, non-cancelable dialog where the user types a rewrite instruction of at most 200
 * characters, then sends it through the host activity's MessageViewModel. showReWriteDialog builds
 * and shows the dialog and wires its buttons. The right button runs onSendClick, which closes the
 * dialog, shows a loading dialog and passes the text with the chat's ids, digest and message type
 * to msgRewrite.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.WhiteLoadingDialog
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.safeShow
import com.allarel.dawn.aigc.base.utils.showToastCenter
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.vm.MessageViewModel

private const val TAG = "ChatReWriteDialog"

class ChatReWriteDialog(
    private val context: Fragment,
    private val chatInfo: ChatOpenResp,
    private val digest: String,
    private val msgType: Int
) {
    private var vm: MessageViewModel? = null
    /**
     * Assigned only in showReWriteDialog when the fragment has a context, so reading it before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    /**
     * Read at construction, so the fragment's view must already exist or viewLifecycleOwner throws
     * IllegalStateException.
     */
    private val scope = context.viewLifecycleOwner.lifecycleScope
    private var whiteLoadingDialog: WhiteLoadingDialog? = null

    /**
     * Returns null when the fragment is not attached to a context.
     */
    private fun createWhiteLoadingDialog() =
        context.context?.let {
            WhiteLoadingDialog(
                it,
                R.layout.dialog_black_bac_loading,
                true,
                getString(R.string.please_wait_later),
                -1F
            )
        }

    /**
     * Scoping to the activity shares the instance with other activity-scoped callers; when
     * detached this returns null and the rewrite request is skipped.
     */
    private fun getVm(): MessageViewModel? {
        return context.activity?.run { ViewModelProvider(this)[MessageViewModel::class.java] }
    }

    /**
     * Created lazily and cached; stays null, and is retried on the next call, while the fragment
     * is detached.
     */
    private fun getWhiteLoadingDialog(): WhiteLoadingDialog? {
        if (whiteLoadingDialog == null) {
            whiteLoadingDialog = createWhiteLoadingDialog()
        }
        return whiteLoadingDialog
    }

    private fun onSendClick(cmd: String) {
        // Hides the keyboard while the dialog window still exists, before the dismiss below.
        KeyboardUtils.hideSoftInput(dialog.window)
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "点击重写")
        safeDismiss(dialog)
        Logger.d(TAG, "onSendClick: cmd=$cmd, digest=$digest")
        DialogUtil.showLoadingDialog(context.activity)
        // Null ids from the chat info are sent as empty strings.
        getVm()?.msgReWrite(cmd, chatInfo.dialogueId ?: "", chatInfo.npcId ?: "",chatInfo.storyId?:"", digest, msgType)
    }

    fun showReWriteDialog() {
        // With no context, nothing is built or shown.
        context.context?.let {
            dialog = Dialog(it, R.style.dialog_bottom_full)
            dialog.setCanceledOnTouchOutside(false)
            // Back press and outside taps are disabled, so only the two buttons close the dialog.
            dialog.setCancelable(false)
            val window = dialog.window
            val view = View.inflate(it, com.allarel.dawn.aigc.scene.chat.R.layout.dialog_chat_re_write, null)
            val text = view.findViewById<EditText>(com.allarel.dawn.aigc.scene.chat.R.id.edReWrite)
            view.findViewById<TextView>(com.allarel.dawn.aigc.scene.chat.R.id.te_left).debounceClick {
                safeDismiss(dialog)
            }
            view.findViewById<TextView>(com.allarel.dawn.aigc.scene.chat.R.id.te_right)
                .debounceClick { onSendClick(text.text.toString().trim()) }
            window?.setContentView(view)
            text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Pasting 250 characters keeps the first 200, moves the cursor to the end and
                    // shows a toast; setText fires this again with length 200, which does not
                    // recurse.
                    if (s?.length!! > 200){
                        val trim = s.toString().substring(0,200)
                        text.setText(trim)
                        text.setSelection(200)
                        showToastCenter(context.getString(R.string.GAIInfra_MaxLengthTextField_textField,"200"))
                    }
                }

            })

            window?.setDimAmount(0.7f)
            window?.setGravity(Gravity.CENTER)
            // Leaves 96dp of total side margin; if 96.dp is 288 px, a 1080 px wide screen gives a
            // 792 px dialog.
            window?.setLayout(ScreenUtil.getScreenWidth(AppUtil.context) - 96.dp, WRAP_CONTENT)

            dialog.safeShow()
        }
    }

}
