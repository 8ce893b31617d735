/*
 * Defines the report entry in the extension list: its icon, a title from a shared string resource,
 * a priority of 100 and a report method marked as a context menu item with default annotation
 * settings. onBind runs the base binding and then logs the fragment's view lifecycle scope.
 */
package com.allarel.dawn.aigc.aiedit.ext

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.aiedit.entity.Conversation
import com.allarel.dawn.aigc.base.utils.Logger

private const val TAG = "ReportCardExt"

class ReportCardExt : ConversationExt() {

    override fun iconResId(): Int {
        return R.drawable.aiedit_chat_ext_report_card
    }

    override fun title(context: Context): String {
        return context.getString(com.allarel.dawn.aigc.base.R.string.GAIShare_SharePageManager_item6)
    }

    /**
     * The tag is ignored, so every menu entry of this extension shows the same text as the page
     * entry.
     */
    override fun contextMenuTitle(context: Context, tag: String): String {
        return title(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
    }

    override fun onBind(
        fragment: Fragment?,
        conversation: Conversation?,
        conversationExtension: ConversationExtension?,
        index: Int
    ) {
        super.onBind(fragment, conversation, conversationExtension, index)
        Logger.d(TAG, "onBind: ${fragment?.viewLifecycleOwner?.lifecycleScope}")
    }

    @ExtContextMenuItem
    fun report(containerView: View?, conversation: Conversation?) {
    }

    override fun priority(): Int {
        return 100
    }
}
