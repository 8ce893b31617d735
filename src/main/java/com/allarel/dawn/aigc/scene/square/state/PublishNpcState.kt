/*
 * Sealed UI state for publishing an NPC: success carries the CreateNpcResponse, and failure
 * carries the Resource.Error.
 */
package com.allarel.dawn.aigc.scene.square.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.square.CreateNpcResponse

sealed class PublishNpcState : IUiState {
    data class RecordSuccess(val data: CreateNpcResponse) : PublishNpcState()
    data class RecordFailed(val result: Resource.Error) : PublishNpcState()
}
