/*
 * Sealed UI states for the dynamic query, so a when over them can cover success and failure
 * without an else branch.
 */
package com.allarel.dawn.aigc.scene.square.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.square.http.QueryDynamicBeanResult

sealed class QueryDynamicState : IUiState {

    /**
     * Pairs the result bean with its page number.
     */
    data class RecordSuccess(val page:Int, val bean: QueryDynamicBeanResult) : QueryDynamicState()
    data class RecordFailed(val result: Resource.Error) : QueryDynamicState()
}
