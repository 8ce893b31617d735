/*
 * Outcome of a delete request: success carries the deleted id, and failure carries the error
 * resource.
 */
package com.allarel.dawn.aigc.aichat.vm

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class AiDeleteState : IUiState {
    data class AiDeleteSuccess(val id: String) : AiDeleteState()
    data class AiDeleteFail(val result: Resource.Error) : AiDeleteState()
}
