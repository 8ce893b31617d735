/*
 * Models the two UI outcomes of a submit request: the returned SubmitBean, or the error with its
 * code and message.
 */
package com.allarel.dawn.aigc.scene.role.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.role.response.SubmitBean

sealed class SubmitState:IUiState{
    data class RecordSuccess(val data : SubmitBean) : SubmitState()
    data class RecordFailed(val result : Resource.Error,val errorCode:Int,val message: String) : SubmitState()
}
