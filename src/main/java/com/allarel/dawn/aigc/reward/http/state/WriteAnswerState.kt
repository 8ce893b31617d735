/*
 * Sealed IUiState for recording an answer: success holds the AnswerRequestBean, and failure holds
 * the Resource.Error.
 */
package com.allarel.dawn.aigc.reward.http.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.AnswerRequestBean

sealed class WriteAnswerState : IUiState {
    data class RecordSuccess(val data: AnswerRequestBean) : WriteAnswerState()
    data class RecordFailed(val result: Resource.Error) : WriteAnswerState()
}
