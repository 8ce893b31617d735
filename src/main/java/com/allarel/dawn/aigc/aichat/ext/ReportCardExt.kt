/*
 * Defines a report extension for the conversation panel: it has no icon, priority 100, and a title
 * read from a string resource, which also serves as its context-menu title.
 */
package com.allarel.dawn.aigc.aichat.ext

import android.content.Context
import android.content.Intent
import android.view.View

import com.allarel.dawn.aigc.aichat.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.aichat.entity.Conversation
import com.allarel.dawn.aigc.base.R

private val TAG : String = "ReportCardExt"

class ReportCardExt : ConversationExt() {
    override fun iconResId(): Int {
        // -1 means no icon; ConversationExtPageView clamps it to 0 before setting the drawable.
        return -1;
    }
    override fun contextMenuTitle(context: Context, tag: String): String {
        return title(context = context)
    }
    override fun priority(): Int {
        return  100
    }
    @ExtContextMenuItem
    fun report(containerView: View?, conversation: Conversation?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent){
    }

    override fun title(context: Context): String {
        return context.getString(R.string.GAIShare_SharePageManager_item6)
    }
}
