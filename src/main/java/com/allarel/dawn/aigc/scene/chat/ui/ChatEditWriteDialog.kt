/*
 * show() packs the chat info, the reply's text and its message id into the arguments. bindView
 * reads them back, fills the editor and keeps Send disabled until the text really changes. Send
 * hands the edited text, the message id and the chat info to SendEditWriteSelectorDialog, whose
 * save callback dismisses this dialog as well.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.DialogChatEditWriteBinding
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp

/**
 * Edits a story reply's text: the edited text goes to SendEditWriteSelectorDialog, which saves it
 * (send, or send and continue); a save closes both.
 */
class ChatEditWriteDialog : BaseFullScreenDialog() {
    private lateinit var binding: DialogChatEditWriteBinding

    override fun getLayoutRes(): Int = R.layout.dialog_chat_edit_write

    override fun bindView(view: View) {
        binding = DialogChatEditWriteBinding.bind(view)
        // Without arguments the original is empty, so any non-blank text enables Send.
        val original = arguments?.getString(KEY_CONTENT).orEmpty()
        binding.edEditWrite.setText(original)
        binding.tvSend.isEnabled = false
        // Send is enabled once the trimmed text is non-empty and differs from the original.
        binding.edEditWrite.doAfterTextChanged {
            val str = it.toString().trim()
            // Only the edit is trimmed. With the original "Hi", typing "Hi " trims to "Hi", so
            // Send stays disabled.
            binding.tvSend.isEnabled = str.isNotEmpty() && str != original
        }
        binding.ivClose.doubleClick { safeDismiss(this) }
        binding.tvSend.debounceClick { onSendClick() }
    }

    private fun onSendClick() {
        val selector = SendEditWriteSelectorDialog()
        selector.arguments = Bundle().apply {
            putString("msg_id", arguments?.getString(KEY_MSG_ID).orEmpty())
            // The untrimmed text is passed on, although enabling Send looked at the trimmed text.
            putString("ori_txt", binding.edEditWrite.text.toString())
        }
        selector.setData(arguments?.getParcelableCus(KEY_INFO, ChatOpenResp::class.java))
        // Set before showing, so the selector can close this editor after it saves.
        selector.setOnSaveOK { safeDismiss(this, true) }
        showSafe(selector, parentFragmentManager, "SendEditWriteSelectorDialog")
    }

    companion object {
        private const val TAG = "ChatEditWriteDialog"
        private const val KEY_INFO = "info"
        private const val KEY_CONTENT = "content"
        private const val KEY_MSG_ID = "msg_id"

        /**
         * A null messageId is stored as null, and onSendClick reads it back as an empty string.
         */
        fun show(fragmentManager: FragmentManager, info: ChatOpenResp, content: String, messageId: String?) {
            val dialog = ChatEditWriteDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(KEY_INFO, info)
                putString(KEY_CONTENT, content)
                putString(KEY_MSG_ID, messageId)
            }
            showSafe(dialog, fragmentManager, TAG)
        }
    }
}
