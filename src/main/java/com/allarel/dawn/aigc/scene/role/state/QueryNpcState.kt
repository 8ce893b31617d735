/*
 * Holds a QueryNpcDetailBean on success; failure is one shared singleton that carries no error
 * details.
 */
package com.allarel.dawn.aigc.scene.role.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.role.QueryNpcDetailBean

sealed class QueryNpcState : IUiState {

    data object RecordFailed : QueryNpcState()

    data class RecordSuccess(val data : QueryNpcDetailBean) : QueryNpcState()


}
