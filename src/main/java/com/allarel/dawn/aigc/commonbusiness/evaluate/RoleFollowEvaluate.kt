/*
 * Counts distinct role follows per user and shows the evaluation dialog once the count reaches
 * PublishConfigManager.getFollowCount(). It does nothing while the last evaluation time is within
 * three months. After showing the dialog, it records the time and clears that user's count and
 * role set.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate

import android.app.Activity
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils

object RoleFollowEvaluate {

    private const val TAG = "RoleFollowEvaluate"

    private const val ROLE_FOLLOW_COUNT_KEY = "role_follow_count_key"

    private const val ROLE_SET_KEY = "role_set_key"

    fun roleFollowEvaluate(roleId: String, followType: String, activity: Activity) {
        // A last time of 0 means no evaluation has been recorded, so counting goes ahead.
        if (EvaluateTime.getLastEvaluateTime() != 0L
            && EvaluateTime.getLastEvaluateTime() >= EvaluateTime.getTimestampThreeMonthsAgo()
        ) {
            return
        }

        // Keys are suffixed with the user id; with no user, every such case shares the
        // "_"-suffixed keys.
        val userId = AccountManager.getUserInfo()?.id.orEmpty()
        val countKey = "${ROLE_FOLLOW_COUNT_KEY}_$userId"
        val setKey = "${ROLE_SET_KEY}_$userId"

        //如果已经有这个角色关注记录就不保存
        val roleSet = MMkvUtils.mmKv.getStringSet(setKey, null)
        // Following a role already in the set is not counted again.
        if (roleSet != null && roleSet.contains(roleId)) {
            Logger.d(TAG, "roleFollowEvaluate() role has followed")
            return
        }

        val previousCount = MMkvUtils.mmKv.getInt(countKey, 0)
        // With a follow count of 3, the stored counts go 0, 1, 2, and the third distinct follow
        // (previous 2) shows the dialog and resets.
        if (previousCount == PublishConfigManager.getFollowCount() - 1) {
            val evaluateDialog = EvaluateDialog(activity)
            evaluateDialog.showEvaluateDialog()
            EvaluateTime.setLastEvaluateTime(System.currentTimeMillis())
            MMkvUtils.mmKv.putInt(countKey, 0)
            MMkvUtils.mmKv.putStringSet(setKey, null)
        } else {
            val newCount = previousCount + 1
            MMkvUtils.mmKv.putInt(countKey, newCount)
            val roleSetData = roleSet ?: mutableSetOf()
            roleSetData.add(roleId)
            MMkvUtils.mmKv.putStringSet(setKey, roleSetData)
        }
    }
}
