/*
 * Holds either a CreateConfigResult on success or the Resource.Error on failure.
 */
package com.allarel.dawn.aigc.scene.role.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.CreateConfigResult

sealed class QueryCreateConfigState : IUiState{

    data class RecordSuccess(val data: CreateConfigResult): QueryCreateConfigState()

    /**
     * The whole error object is kept, so callers read failure details from it.
     */
    data class RecordFailed(
        val result: Resource.Error
    ): QueryCreateConfigState()

}
