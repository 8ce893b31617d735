/*
 * Holds either a list of NpcDescriptionLabel on success or the Resource.Error on failure.
 */
package com.allarel.dawn.aigc.scene.role.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.role.response.NpcDescriptionLabel

sealed class LableState : IUiState {

    /**
     * Data class, so equality compares the list element by element.
     */
    data class RecordSuccess(val data : List<NpcDescriptionLabel>) : LableState()

    data class RecordFailed(
        val result: Resource.Error
    ): LableState()

}
