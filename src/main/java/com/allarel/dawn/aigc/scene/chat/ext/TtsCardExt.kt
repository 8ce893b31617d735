/*
 * Adds a voice-settings entry to the chat extension panel, and filter decides its presence from
 * ttsEnable. On tap, enterTtsSet logs a click event with the npc and story ids, then opens
 * TtsSetActivity with the conversation fragment's chat info. onBind only passes its arguments to
 * the base class and logs the fragment's view lifecycle scope.
 */
package com.allarel.dawn.aigc.scene.chat.ext

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.scene.chat.entity.Conversation
import com.allarel.dawn.aigc.scene.chat.tts.TtsSetActivity
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.util.ttsEnable

private const val TAG = "TtsCardExt"

class TtsCardExt : ConversationExt() {

    override fun title(context: Context): String {
        return getString(R.string.chat_tts_cart_set)
    }

    override fun iconResId(): Int {
        return R.drawable.chat_ext_tts_card
    }

    override fun priority(): Int {
        return 100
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
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view yet, so
        // this relies on onBind running while the view exists. A null fragment just logs null.
        val viewLifecycleOwner = fragment?.viewLifecycleOwner
        val scope = viewLifecycleOwner?.lifecycleScope
        Logger.d("TtsCardExt", "onBind: $scope")
    }

    override fun filter(conversation: Conversation?): Boolean {
        // Returns true exactly when ttsEnable() is false; the conversation argument is not read.
        return !ttsEnable()
    }

    @ExtContextMenuItem
    fun enterTtsSet(containerView: View?, conversation: Conversation) {
        val fragment = fragment as? ConversationFragment ?: return
        // Without a context the activity cannot start, so the tap ends before the event is logged.
        val context = fragment.context ?: return
        val map = mutableMapOf<String, String>()
        map["npc_id"] = fragment.chatInfo().npcId.toString()
        map["story_id"] = fragment.chatInfo().storyId.toString()
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "声音设置", map)
        TtsSetActivity.start(context, fragment.chatInfo())
    }
}
