/*
 * Sealed UI state for a dialogue list query: success carries a Content list, which may be empty,
 * and failure carries the Resource.Error.
 */
package com.allarel.dawn.aigc.scene.square.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.square.Content

sealed class QueryDialogueListState : IUiState {
    data class RecordSuccess(val data: List<Content>) : QueryDialogueListState()
    data class RecordFailed(val result: Resource.Error) : QueryDialogueListState()
}
