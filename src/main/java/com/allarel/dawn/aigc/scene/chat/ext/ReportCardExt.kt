/*
 * Gives the report card, with a fixed icon and the share-page title string. onBind calls the base
 * binding and then logs the fragment's view lifecycle scope. The report action takes the NPC id
 * from the ConversationFragment's chat info, wraps it in a ReportParam, and routes to the common
 * web page with it as the "requestParam" extra.
 */
package com.allarel.dawn.aigc.scene.chat.ext

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.scene.chat.entity.Conversation
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.share.ReportParam

internal class ReportCardExt : ConversationExt() {
    @DrawableRes
    override fun iconResId(): Int {
        return R.drawable.chat_ext_report_card
    }

    override fun title(context: Context): String {
        return context.getString(com.allarel.dawn.aigc.base.R.string.GAIShare_SharePageManager_item6)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }

    override fun priority(): Int {
        return 100
    }

    override fun onBind(
        fragment: Fragment?,
        conversation: Conversation?,
        conversationExtension: ConversationExtension?,
        index: Int
    ) {
        super.onBind(fragment, conversation, conversationExtension, index)
        // The scope is only logged, and it is null when no fragment is passed.
        val lifecycleScope = fragment?.viewLifecycleOwner
            ?.lifecycleScope
        Logger.d("ReportCardExt", "onBind: $lifecycleScope")
    }

    @ExtContextMenuItem
    fun report(containerView: View?, conversation: Conversation?) {
        // Nothing is routed unless the bound fragment is a ConversationFragment.
        val cFragment = fragment as? ConversationFragment
        if (cFragment != null) {
            val id=cFragment.chatInfo().npcId
            val param = ReportParam("REPORT", "11", id)
            GAIRouter.build("/gai/login/web/common_web")
                .putExtra("requestParam", param)
                .start()
        }
    }


}
