/*
 * Registers a conversation context-menu extension with priority 100 and no icon. Its menu title is
 * the "Word" string resource. Unlike the reset card, the title is read through the shared
 * getString helper, not through the passed Context. The menu action currently does nothing.
 */
package com.allarel.dawn.aigc.aichat.ext

import android.content.Context
import android.content.Intent
import android.view.View
import com.allarel.dawn.aigc.aichat.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.aichat.entity.Conversation
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.getString

class TxtCardExt : ConversationExt() {

    override fun iconResId(): Int {
        return -1
    }

    override fun priority(): Int = 100

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }

    /**
     * Takes a non-null Conversation, while the reset and user card methods accept null.
     */
    @ExtContextMenuItem
    fun showTxtDialog(containerView: View?, conversation: Conversation){

    }

    override fun contextMenuTitle(context: Context, tag: String): String {
        return title(context)
    }

    override fun title(context: Context): String {
       return getString(R.string.GAIVirtualRoleChat_ChatPage_Word)
    }

}
