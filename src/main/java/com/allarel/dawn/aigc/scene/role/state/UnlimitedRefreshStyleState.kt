/*
 * Models the UI outcome of a style refresh: a list of UnlimitedRefreshStylResult items on success,
 * or a failure with no data.
 */
package com.allarel.dawn.aigc.scene.role.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.scene.role.response.UnlimitedRefreshStylResult

sealed class UnlimitedRefreshStyleState:IUiState{
    data class RecordSuccess(val data : List<UnlimitedRefreshStylResult>) : UnlimitedRefreshStyleState()
    data object RecordFailed : UnlimitedRefreshStyleState()
}
