/*
 * Adds a reset entry to the chat extension panel that asks for confirmation before the
 * conversation is cleared. resetChat chooses the prompt and confirm wording from whether the
 * current chat info is a chapter. It then builds a two-button horizontal dialog and shows it on
 * the conversation fragment. Only the confirm button reaches ConversationFragment.resetChat.
 */
package com.allarel.dawn.aigc.scene.chat.ext

import android.content.Context
import android.content.Intent
import android.view.View

import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.scene.chat.entity.Conversation
import com.allarel.dawn.aigc.scene.chat.http.isChapter
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment

private const val TAG = "ResetCardExt"

class ResetCardExt : ConversationExt() {

    override fun title(context: Context): String {
        return context.getString(BaseR.string.GAIVirtualRoleChat_ChatPage_RESET)
    }

    override fun iconResId(): Int {
        return R.drawable.chat_ext_reset_card
    }

    override fun priority(): Int {
        return 100
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }

    @ExtContextMenuItem(needLogin = true)
    fun resetChat(containerView: View?, conversation: Conversation?) {
        // Returns silently when the host fragment is not a ConversationFragment, so no dialog
        // appears.
        val fragment = fragment as? ConversationFragment ?: return
        val chatInfo = fragment.chatInfo()
        // Chapter chats get the semi-reset prompt and the restart label; every other chat gets the
        // plain reset prompt and reset label.
        val tip = if (chatInfo.isChapter()) {
            getString(R.string.chat_semi_reset)
        } else {
            getString(R.string.chat_reset_tip)
        }
        val posTxt = if (chatInfo.isChapter()) {
            getString(BaseR.string.Scripted_Story_Completion_restart_button_240)
        } else {
            getString(BaseR.string.GAIVirtualRoleChat_ChatPage_resetBtn)
        }
        val dialog = dialogTxtActionHor(
            tip,
            posTxt,
            getString(BaseR.string.GAIVirtualRoleChat_ChatPage_resetCancel),
            { dialog ->
                dialog.safeDismiss(true)
                // The dialog is dismissed before the reset starts; the cancel lambda below only
                // dismisses and leaves the chat unchanged.
                fragment.resetChat()
            },
            { dialog ->
                dialog.safeDismiss(true)
            }
        )
        // The dialog is attached to the fragment's child fragment manager under a fixed tag.
        dialog.showSafe(fragment.childFragmentManager, "reset_card_dialog")
    }
}
