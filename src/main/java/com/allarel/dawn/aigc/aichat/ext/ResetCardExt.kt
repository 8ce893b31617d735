/*
 * Adds a "reset" entry to the conversation context menu that opens a horizontal two-button
 * confirmation dialog. The menu title comes from the reset string resource, the same text for
 * every tag. Both dialog buttons only dismiss the dialog; no conversation data is changed by this
 * code.
 */
package com.allarel.dawn.aigc.aichat.ext

import android.content.Context
import android.content.Intent
import android.view.View
import com.allarel.dawn.aigc.aichat.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.aichat.entity.Conversation
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss

class ResetCardExt : ConversationExt() {

    override fun iconResId(): Int {
        return -1
    }

    override fun priority(): Int = 100

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }


    /**
     * Marked with needLogin = true, unlike the plain annotation on the text card's menu method.
     */
    @ExtContextMenuItem(needLogin = true)
    fun resetChat(containerView: View?, conversation: Conversation?){
        // The dialog text, confirm label and cancel label are read from string resources, and the
        // dialog is shown on the host fragment's child fragment manager.
        dialogTxtActionHor(getString(R.string.GAIVirtualRoleChat_ChatPage_resetIps),
            getString(R.string.GAIVirtualRoleChat_ChatPage_resetBtn),
            getString(R.string.GAIVirtualRoleChat_ChatPage_resetCancel),
            {
                safeDismiss(it, true)
            }, {
                safeDismiss(it, true)
            }).show(fragment.childFragmentManager)
    }

    override fun contextMenuTitle(context: Context, tag: String): String {
        return title(context)
    }

    override fun title(context: Context): String {
       return context.getString(R.string.GAIVirtualRoleChat_ChatPage_RESET)
    }

}
