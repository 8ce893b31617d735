/*
 * Holds either a CreatNpcResult on success or the Resource.Error on failure.
 */
package com.allarel.dawn.aigc.scene.role.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.role.response.CreatNpcResult

/**
 * Sealed, so a when over it can cover both cases without an else.
 */
sealed class CreatNpcState : IUiState {

    data class RecordSuccess(val data : CreatNpcResult) : CreatNpcState()

    data class RecordFailed(
        val result: Resource.Error
    ): CreatNpcState()

}
