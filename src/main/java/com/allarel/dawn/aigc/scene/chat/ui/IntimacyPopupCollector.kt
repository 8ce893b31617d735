/*
 * On each intimacy popup response, stops speech playback and shows the level-up dialog. When that
 * dialog's callback runs at level 2, a notify dialog follows 300 ms later through the fragment's
 * main handler.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.push.tryShowNotifyDialogWithAB
import com.allarel.dawn.aigc.scene.chat.http.IntiPopQueryResp
import com.allarel.dawn.aigc.scene.chat.http.getRoleAvatar
import kotlinx.coroutines.flow.FlowCollector

class IntimacyPopupCollector(private val fragment: ConversationFragment) : FlowCollector<IntiPopQueryResp> {
    override suspend fun emit(value: IntiPopQueryResp) = fragment.run {
        stopTts()
        // 执行好感度等级提升弹窗看通知弹窗（如有）
        IntiLevelUpDialog.show(value, info.npcId ?: "", parentFragmentManager) {
            // The callback gets the same response and fragment that the dialog was shown for.
            onIntimacyDialogDismiss(value, fragment)
        }
    }

    companion object {
        // 等级为2时延迟300ms显示通知弹窗
        private fun onIntimacyDialogDismiss(it: IntiPopQueryResp, fragment: ConversationFragment) {
            // Any other level, such as 1 or 3, adds no further dialog.
            if (it.intimacyLevel == 2) {
                fragment.mainHandler.postDelayed({ showNpcNotifyDialog(fragment) }, 300)
            }
        }

        private fun showNpcNotifyDialog(fragment: ConversationFragment) {
            // npcName and avatar are read from the fragment's info when the delayed task runs, not
            // when it was posted.
            tryShowNotifyDialogWithAB(fragment.parentFragmentManager, false, fragment.info.npcName, fragment.info.getRoleAvatar())
        }
    }
}
