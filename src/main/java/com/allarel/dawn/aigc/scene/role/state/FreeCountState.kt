/*
 * Holds either a CreateImgFreeCountBean on success or the Resource.Error on failure.
 */
package com.allarel.dawn.aigc.scene.role.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.role.response.CreateImgFreeCountBean

/**
 * Only these two subclasses exist, so a when needs no else branch.
 */
sealed class FreeCountState : IUiState {

    data class RecordSuccess(val data : CreateImgFreeCountBean) : FreeCountState()

    data class RecordFailed(
        val result: Resource.Error
    ): FreeCountState()

}
