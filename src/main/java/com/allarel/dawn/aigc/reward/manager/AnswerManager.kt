package com.allarel.dawn.aigc.reward.manager

import com.allarel.dawn.aigc.reward.http.state.DeRewardState
import com.didi.drouter.api.GAIRouter
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Answering rewards: deleteFlow carries the outcome of deleting a reward to the lists that show it;
 * startAnswer opens the reward's answer page and keeps the callback for when an answer is submitted.
 */
object AnswerManager {
    val deleteFlow = MutableSharedFlow<DeRewardState>()

    var answerListener: (() -> Unit)? = null

    fun startAnswer(rewardId: Long, messageId: Long, questionDesc: String?, answerMode: Int, from: String, listener: () -> Unit) {
        answerListener = listener
        GAIRouter.build("/gai/reward/answer_list")
            .putExtra("id", rewardId)
            .putExtra("messageId", messageId)
            .putExtra("description", questionDesc)
            .putExtra("answerMode", answerMode)
            .putExtra("from", from)
            .start()
    }
}
