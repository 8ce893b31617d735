/*
 * Supplies a context-menu extension with priority 100, no icon resource and a login requirement on
 * its action. For any tag, the menu title is whatever title returns, and here that is an empty
 * string.
 */
package com.allarel.dawn.aigc.aichat.ext

import android.content.Context
import android.content.Intent
import android.view.View
import com.allarel.dawn.aigc.aichat.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.aichat.entity.Conversation

class UserCardExt : ConversationExt() {

    override fun iconResId(): Int {
        return -1
    }

    override fun priority(): Int = 100

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }

    /**
     * The body is empty, so selecting this item has no effect beyond the login check applied by
     * the annotation's handler.
     */
    @ExtContextMenuItem(needLogin = true)
    fun pickContact(containerView: View?, conversation: Conversation?){

    }

    override fun contextMenuTitle(context: Context, tag: String): String {
        return title(context)
    }

    override fun title(context: Context): String {
       return ""
    }

}
