/*
 * Sealed UI state with two outcomes, RecordSuccess holding an AnswerHeaderBean and RecordFailed
 * holding a Resource.Error, so a when over it can be exhaustive.
 */
package com.allarel.dawn.aigc.reward.http.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.AnswerHeaderBean

sealed class AnswerHeaderState : IUiState {
    data class RecordSuccess(val data: AnswerHeaderBean) : AnswerHeaderState()
    data class RecordFailed(val result: Resource.Error) : AnswerHeaderState()
}
