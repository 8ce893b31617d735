/*
 * Shows a dialog with an image at the top, titled from string resources, through the companion
 * show(). show() builds the dialog with dialogImgTop rather than instantiating this class, then
 * displays it on the given FragmentManager. The positive button dismisses the dialog, records a
 * click and opens the membership purchase flow. The lower button only dismisses.
 */
package com.allarel.dawn.aigc.aiedit.ui

import androidx.fragment.app.FragmentManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.dialog.dialogImgTop
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager

class ChatLimitDialog : MDialog() {

    companion object {
        private const val KEY_NPC_ID = "npc_id"
        private const val KEY_NUM = "num_limit"
        fun show(
            manager: FragmentManager,
        ) {
            val dialog = dialogImgTop(
                R.drawable.gai_base_dialog_img_sign,
                getString(R.string.Story_Dialogue_Exhaust_149),
                getString(R.string.Story_Dialogue_Exhaust_Text1_149),
                getString(R.string.Story_Dialogue_Exhaust_more_149),
                null,
                getString(R.string.GAIComment_CommentRootView_cancel),
                onPositiveClick = { dialog ->
                    dialog.safeDismiss(true)
                    StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "获取更多次数")
                    MemberModelManager.startHalfBuyAuto(
                        "story.dialogue",
                        "1", "对话页"
                    )
                },
                onUnderClick = { it.safeDismiss(true) }
            )
            dialog.showSafe(manager, null)

            // This is logged at show time, before any button is pressed, so every display is
            // counted together with the current member data.
            StatisticsUtil.logEvent("故事对话用尽，memberBean=${MemberModelManager.getCurMemberBean()}")
        }
    }
}
