/*
 * Sealed result of a record query that also implements IUiState, holding either a DataX on success
 * or an error resource.
 */
package com.allarel.dawn.aigc.reward.http.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.DataX

sealed class QueryAnswerState : IUiState {

    data class RecordSuccess constructor(
        val data: DataX
    ) : QueryAnswerState()


    data class RecordFailed constructor(
        val result: Resource.Error
    ) : QueryAnswerState()

}
