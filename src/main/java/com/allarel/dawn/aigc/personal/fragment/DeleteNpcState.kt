/*
 * UI outcome of an NPC delete: a success with no data, or a failure carrying the Resource.Error.
 */
package com.allarel.dawn.aigc.personal.fragment

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class DeleteNpcState : IUiState {

    class RecordSuccess : DeleteNpcState()

    data class RecordFailed(val result: Resource.Error) : DeleteNpcState()
}
