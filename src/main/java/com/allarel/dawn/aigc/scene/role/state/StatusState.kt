/*
 * Holds a StatusBean on success; failure pairs the Resource.Error with a separate integer code.
 */
package com.allarel.dawn.aigc.scene.role.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.role.response.StatusBean

sealed class StatusState : IUiState {

    data class RecordSuccess(val data : StatusBean) : StatusState()

    /**
     * Both fields take part in equals, so two failures differ if either field differs.
     */
    data class RecordFailed(
        val result: Resource.Error,
        val errorCode : Int
    ): StatusState()

}
