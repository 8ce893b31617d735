package com.allarel.dawn.aigc.reward.manager

import android.content.Intent
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.reward.EditBean

/**
 * Editing a reward: startEdit opens RewardUpdateActivity with the reward's EditBean and keeps the
 * callback, which runs when RewardUpdateFragment reports a successful update through updateListener.
 */
object RewardPublishManager {
    var updateListener: ((Boolean) -> Unit)? = null

    fun startEdit(editBean: EditBean, listener: () -> Unit) {
        updateListener = { success -> if (success) listener() }
        val context = AppUtil.getContext()
        context.startActivity(
            Intent().setClassName(context, "com.allarel.dawn.aigc.reward.activity.RewardUpdateActivity")
                .putExtra("edit_bean_key", editBean).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
