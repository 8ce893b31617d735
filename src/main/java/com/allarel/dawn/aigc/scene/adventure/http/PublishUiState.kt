/*
 * UI states for the outcome of a publish attempt. Both failure states carry the Resource.Error
 * that caused them.
 */
package com.allarel.dawn.aigc.scene.adventure.http

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.AdventureResult

sealed class PublishUiState : IUiState {
    data class PublishPicFailed(val result: Resource.Error) : PublishUiState()
    /**
     * dynamicBean may be null even on success.
     */
    data class PublishSuccess(val dynamicBean: AdventureResult?) : PublishUiState()
    data class PublishFailed(val result: Resource.Error) : PublishUiState()

}
