/*
 * Defines the reset-conversation entry: icon, title, priority 100 and a context menu action marked
 * needLogin = true. resetChat asks for confirmation through a horizontal two-button dialog with a
 * reset prompt, confirm text and cancel text, and each of its two callbacks dismisses the dialog.
 */
package com.allarel.dawn.aigc.aiedit.ext

import android.content.Context
import android.content.Intent
import android.view.View
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.aiedit.entity.Conversation
import com.allarel.dawn.aigc.aiedit.ui.ConversationFragment
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss

private const val TAG = "ResetCardExt"

/**
 * 重置对话
 */
class ResetCardExt : ConversationExt() {

    override fun iconResId(): Int {
        return R.drawable.aiedit_chat_ext_reset_card
    }

    override fun title(context: Context): String {
        return context.getString(com.allarel.dawn.aigc.base.R.string.GAIVirtualRoleChat_ChatPage_RESET)
    }

    /**
     * The tag is ignored, so the context menu shows the same text as the title.
     */
    override fun contextMenuTitle(context: Context, tag: String): String {
        return title(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }

    override fun priority(): Int {
        return 100
    }

    @ExtContextMenuItem(needLogin = true)
    fun resetChat(containerView: View?, conversation: Conversation?) {
        (fragment as ConversationFragment).let {
            dialogTxtActionHor(
                getString(com.allarel.dawn.aigc.base.R.string.GAIVirtualRoleChat_ChatPage_resetIps),
                getString(com.allarel.dawn.aigc.base.R.string.GAIVirtualRoleChat_ChatPage_resetBtn),
                getString(com.allarel.dawn.aigc.base.R.string.GAIVirtualRoleChat_ChatPage_resetCancel),
                {
                    it.safeDismiss(true)
                },
                {
                    it.safeDismiss(true)
                }).show(it.childFragmentManager)
        }
    }

}
