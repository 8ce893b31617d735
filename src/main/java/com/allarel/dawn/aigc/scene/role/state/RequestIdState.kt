/*
 * Holds a String on success or the Resource.Error on failure.
 */
package com.allarel.dawn.aigc.scene.role.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class RequestIdState : IUiState {

    /**
     * Data class, so two successes with equal strings compare equal.
     */
    data class RecordSuccess(val data : String) : RequestIdState()

    data class RecordFailed(
        val result: Resource.Error
    ): RequestIdState()

}
