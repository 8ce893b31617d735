/*
 * Shows a bottom-sheet menu of chat actions for the hosting ChatActivity. onCreateView reads the
 * current chat info from the activity's fragment, picks which items apply, and binds each one to a
 * tagged title view in the layout. Each item click opens another screen or dialog: font settings,
 * NPC or story settings, a report web page, or a reset confirmation. Settings and reset send users
 * who are not logged in to the login route instead. Every action fetches the host again and does
 * nothing if the activity is not a ChatActivity.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.ShareUtils
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.string
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatDialogMoreBinding
import com.allarel.dawn.aigc.scene.chat.http.isChapter
import com.allarel.dawn.aigc.scene.chat.http.isRabbit
import com.allarel.dawn.aigc.scene.chat.http.toProfile
import com.allarel.dawn.aigc.scene.chat.util.safeArea
import com.allarel.dawn.aigc.share.ReportParam

private const val TAG = "ChatMoreDialog"

class ChatMoreDialog : BaseBottomSheetDialog() {

    /**
     * One menu entry: a string resource for its label, a drawable resource drawn above the label,
     * and the callback run on click.
     */
    private class Item(val title: Int, val icon: Int, val action: () -> Unit)

    private lateinit var binding: ChatDialogMoreBinding
    /**
     * The order of entries here decides which tagged title view each one fills.
     */
    private val list = ArrayList<Item>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding = ChatDialogMoreBinding.inflate(inflater)
        val root = binding.root
        root.safeArea(root.paddingLeft, root.paddingTop, root.paddingRight, null)
        setStatusBarStyle(dialog?.window, true)
        setNvaStyle(dialog?.window, false)

        // When the host is not a ChatActivity or has no fragment, vm is null, so isRabbit is false
        // and the story check fails. A non-rabbit story chat gets five items, a non-rabbit
        // non-story chat (or a null vm) gets four, and a rabbit chat gets three.
        val vm = (activity as? ChatActivity)?.fragment()?.chatInfo()
        val isRabbit = vm?.isRabbit() == true
        if (!isRabbit && vm?.isStory == true) {
            list.add(Item(BaseR.string.Story_Set_147, R.drawable.chat_more_profile_ic, ::onStorySetClick))
        }
        if (!isRabbit) {
            list.add(Item(R.string.chat_npc_set, R.drawable.chat_more_npc_set, ::onProfileClick))
        }
        list.add(Item(BaseR.string.GAIVirtualRoleChat_ChatPage_RESET, R.drawable.chat_more_reset_ic, ::onResetClick))
        list.add(Item(BaseR.string.GAIShare_SharePageManager_item6, R.drawable.chat_more_report_ic, ::onReportClick))
        list.add(Item(BaseR.string.GAIVirtualRoleChat_ChatPage_Word, R.drawable.chat_more_font_ic, ::onFontClick))

        binding.cancelView.debounceClick { safeDismiss(true) }
        // The layout holds title views tagged "title_0", "title_1", ... filled in list order
        for (i in 0 until list.size) {
            // The `!!` throws if the layout has no view with this tag, so the layout needs as many
            // tagged title views as the longest list, five. Tagged views past the list size are
            // not touched here.
            val tv = binding.root.findViewWithTag<TextView>("title_$i")!!
            tv.visibility = View.VISIBLE
            val item = list[i]
            tv.setText(item.title)
            tv.debounceClick { item.action() }
            tv.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
        }

        return binding.root
    }

    private fun onFontClick() {
        val act = activity as? ChatActivity ?: return
        // Passes the activity's storyMode to the font dialog with an empty callback, so nothing
        // here reacts when that dialog finishes.
        FontDialog.show(act.supportFragmentManager, act.storyMode) {}
    }

    private fun onProfileClick() {
        val fragment = (activity as? ChatActivity)?.fragment() ?: return
        // The login check comes after the host lookup, so a missing fragment returns quietly and
        // never opens the login screen.
        if (!AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }

        val param = fragment.chatInfo().toProfile()
        NpcSetActivity.start(fragment, param)
        val map = mutableMapOf("npc_id" to param.npcId)
        // Logs a click event on the chat page keyed by the NPC id of the profile being opened.
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "角色设定", map)
    }

    private fun onReportClick() {
        val fragment = (activity as? ChatActivity)?.fragment() ?: return
        // The report request goes to the common web route as the "requestParam" extra, built from
        // the chat's npcId.
        val param = ReportParam("REPORT", "11", fragment.chatInfo().npcId)
        GAIRouter.build("/gai/login/web/common_web").putExtra("requestParam", param).start()
    }

    private fun onResetClick() {
        val fragment = (activity as? ChatActivity)?.fragment() ?: return
        if (!AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        val info = fragment.chatInfo()
        val chapter = info.isChapter()
        // Chapter chats get the partial-reset message and a restart button label, and other chats
        // get the standard reset text.
        val msg = if (chapter) R.string.chat_semi_reset.string else R.string.chat_reset_tip.string
        val t = if (chapter) BaseR.string.Scripted_Story_Completion_restart_button_240.string
        else BaseR.string.GAIVirtualRoleChat_ChatPage_resetBtn.string
        showSafe(
            dialogTxtActionHor(
                msg,
                t,
                BaseR.string.GAIVirtualRoleChat_ChatPage_resetCancel.string,
                {
                    // Closes the confirmation first, then this menu, and only then resets the
                    // chat, so neither dialog stays on screen over the reset conversation.
                    it.safeDismiss(true)
                    safeDismiss(true)
                    fragment.resetChat()
                },
                { it.safeDismiss(true) })
        , fragment.parentFragmentManager, "reset_dialog")
    }

    private fun onShareClick() {
        Logger.d(TAG, "clip: ")
        val context = context ?: return
        val txt = getString(BaseR.string.GAI_Share_download) + PublishConfigManager.getAppDownloadUrl()
        val uri = PublishConfigManager.getAppDownloadUrl()
        ShareUtils.shareTxt(context, msgText = txt)
    }

    private fun onStorySetClick() {
        val fragment = (activity as? ChatActivity)?.fragment() ?: return
        if (!AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }

        val info = fragment.chatInfo()
        val param = info.toProfile()
        ProfileActivity.start(fragment, param)
        val map = mutableMapOf(
            "npc_id" to param.npcId,
            "dialogue_id" to (info.dialogueId ?: ""),
            "story_id" to (info.storyId ?: "")
        )
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "故事设定", map)
    }
}
