/*
 * Result of deleting a history item: either the deleted id or the error.
 */
package com.allarel.dawn.aigc.aiedit.vm

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class AiDeleteState: IUiState {
    data class AiDeleteSuccess(val id: String): AiDeleteState()  //删除成功返回id
    data class AiDeleteFail(val result: Resource.Error): AiDeleteState()
}
