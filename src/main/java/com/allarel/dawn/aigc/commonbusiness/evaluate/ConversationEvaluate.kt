/*
 * Decides after a conversation whether to show the rating dialog, using a per-user conversation
 * counter and a last-conversation time stored in MMKV. EvaluateTime supplies the last rating time
 * and the day-boundary check, and PublishConfigManager.dialogueCount sets the threshold.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate

import android.app.Activity
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.MMkvUtils

object ConversationEvaluate {
    private const val LAST_CONVERSATION_TIME_KEY = "last_conversation_time_key"
    private const val CONVERSATION_COUNT_KEY = "conversation_count_key"
    fun conversationEvaluate(activity: Activity): Boolean {
        val evaluateTime = EvaluateTime
        val lastEvaluateTime = evaluateTime.getLastEvaluateTime()
        // A stored time of 0 means no rating was ever shown, so the three-month check applies only
        // when one exists.
        if (lastEvaluateTime != 0L) {
            if (lastEvaluateTime >= evaluateTime.getTimestampThreeMonthsAgo()) {
                return false
            }
        }
        val id = AccountManager.getUserInfo()?.id ?: ""
        val lastTimeKey = "${LAST_CONVERSATION_TIME_KEY}_$id}"
        val countKey = "${CONVERSATION_COUNT_KEY}_$id"
        var shown = false
        var lastConversationTime = MMkvUtils.getMmKv().getLong(lastTimeKey, 0)
        var conversationCount = MMkvUtils.getMmKv().getInt(countKey, 0)
        val timestamp = System.currentTimeMillis()
        // When the last conversation falls on an earlier day, the count is reset to 1 instead of
        // being advanced.
        if (evaluateTime.areTimestampsCrossingMidnight(lastConversationTime, timestamp)) {
            MMkvUtils.getMmKv().putLong(countKey, 1)
        } else {
            // With dialogueCount 5, a stored count of 4 shows the dialog. The count is not
            // advanced here, but the rating time just saved blocks further prompts for three
            // months.
            if (conversationCount == PublishConfigManager.dialogueCount - 1) {
                val evaluateDialog = EvaluateDialog(activity)
                evaluateDialog.showEvaluateDialog()
                evaluateTime.setLastEvaluateTime(timestamp)
                shown = true
            } else {
                MMkvUtils.getMmKv().putInt(countKey, conversationCount + 1)
            }
        }
        // The time is saved on every path except the early return, so the next call compares
        // against this conversation.
        MMkvUtils.getMmKv().putLong(lastTimeKey, timestamp)
        return shown
    }


}
