/*
 * Sealed UI state for loading an intimacy list: success carries the list response and an MgmInfo
 * that may be null, and failure carries the Resource.Error.
 */
package com.allarel.dawn.aigc.scene.square.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.role.MgmInfo

sealed class IntimacyState : IUiState {
    data class IntimacySuccess(val data: IntiListResp, val mgmInfo: MgmInfo?) : IntimacyState()
    data class IntimacyFailed(val error: Resource.Error) : IntimacyState()
}
